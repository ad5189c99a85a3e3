/*
 * Decides on each app launch whether to show a rating dialog, and builds that dialog in code as a
 * message over three buttons. app_launched keeps a launch count, the first-launch time and a stop
 * flag in the "apprater" preferences. It hands its still-uncommitted editor to showRateDialog, so
 * the rate button sets the stop flag through the same editor.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppRater {
    /**
     * app_launched turns this into milliseconds; for example 3 days gives 3 * 24 * 60 * 60 * 1000
     * = 259,200,000.
     */
    private final static int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 0;//Min number of launches
    private Context mContext1;

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the rate button has stored this flag, later launches are neither counted nor
        // prompted.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // Only staged in the editor; it is written by the commit at the end of the method.
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch was stored yet, so the current time becomes the start of the
        // waiting period and stays fixed afterwards.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // With both thresholds at zero, these checks pass on every launch whose clock is not
            // earlier than the stored first-launch time.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // show does not wait for the user, so this commit runs right away and saves the count and
        // first-launch time whichever button is pressed.
        editor.commit();
    }

    /**
     * The editor may be null; then the rate button only closes the dialog, without setting the
     * flag or opening the store page.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + mContext.getString(R.string.app_name));

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoyed using " + mContext.getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!");
        tv.setPadding(70, 60, 50, 30);
        ll.addView(tv);

        Button rateButton = new Button(mContext);
        rateButton.setText("Rate Us 5 Star!!");
        rateButton.setBackgroundColor(Color.parseColor("#068404"));
        rateButton.setTextColor(Color.parseColor("#ffffffff"));
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                    // The store link comes from a string resource; the flag is committed before
                    // leaving, so the dialog stays off even if the user never rates.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.play_store_url))));
                }
                dialog.dismiss();
            }
        });
        ll.addView(rateButton);

        Button feedbackButton = new Button(mContext);
        feedbackButton.setText("Worst, Need Imporvement");
        feedbackButton.setBackgroundColor(Color.parseColor("#c60b05"));
        feedbackButton.setTextColor(Color.parseColor("#ffffffff"));
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@remote.example", null));
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Help Needed for Remote");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                // Without an app that handles the mailto link, a toast appears instead, and the
                // dialog closes either way.
                if (emailIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(emailIntent);}
                else
                    Toast.makeText(mContext, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        ll.addView(feedbackButton);

        Button cancelButton = new Button(mContext);
        cancelButton.setText("Remind me later");
        cancelButton.setBackgroundColor(Color.parseColor("#455879"));
        cancelButton.setTextColor(Color.parseColor("#ffffffff"));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing is stored here, so the dialog shows again on the next launch.
                dialog.dismiss();
            }
        });
        ll.addView(cancelButton);
        dialog.setContentView(ll);
        dialog.show();
    }
}
