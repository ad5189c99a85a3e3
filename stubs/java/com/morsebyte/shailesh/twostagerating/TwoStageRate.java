/*
 * Stand-in for the TwoStageRate library, which no registry reachable here serves: a small working
 * replacement with only the members this app calls. Each showIfMeetsConditions() call counts as a
 * launch; once the launches and days since the first call reach their thresholds (and no events
 * are required), it asks for a star rating. Four or five stars lead to the confirm-rate dialog
 * (Play Store page), fewer to the feedback dialog, whose text goes to the FeedbackReceivedListener.
 */
package com.morsebyte.shailesh.twostagerating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

public class TwoStageRate {
    private static final String PREFS = "twostagerate";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final int GOOD_RATING = 4;
    private static TwoStageRate instance;

    private Context context;
    private int installDays, eventsTimes, launchTimes;
    private boolean resetOnDismiss;
    private FeedbackReceivedListener feedbackReceivedListener;
    private String ratePromptTitle = "How would you rate this app?", ratePromptLaterText = "Later",
            ratePromptNeverText = "Never";
    private boolean ratePromptDismissible = true;
    private String confirmRateDialogTitle = "Thank you!",
            confirmRateDialogDescription = "Would you rate us on the Play Store?",
            confirmRateDialogPositiveText = "Rate", confirmRateDialogNegativeText = "No";
    private boolean confirmRateDialogDismissible = true;
    private String feedbackDialogTitle = "Tell us more", feedbackDialogDescription = "What went wrong?",
            feedbackDialogPositiveText = "Send", feedbackDialogNegativeText = "Cancel";
    private boolean feedbackDialogDismissible = true;

    /** One settings object per process; each call points it at the given context. */
    public static TwoStageRate with(Context context) {
        if (instance == null) {
            instance = new TwoStageRate();
        }
        instance.context = context;
        return instance;
    }

    public TwoStageRate setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public TwoStageRate setEventsTimes(int eventsTimes) {
        this.eventsTimes = eventsTimes;
        return this;
    }

    public TwoStageRate setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    public TwoStageRate resetOnDismiss(boolean resetOnDismiss) {
        this.resetOnDismiss = resetOnDismiss;
        return this;
    }

    public TwoStageRate setFeedbackReceivedListener(FeedbackReceivedListener listener) {
        this.feedbackReceivedListener = listener;
        return this;
    }

    public TwoStageRate setRatePromptTitle(String text) {
        ratePromptTitle = text;
        return this;
    }

    public TwoStageRate setRatePromptLaterText(String text) {
        ratePromptLaterText = text;
        return this;
    }

    public TwoStageRate setRatePromptNeverText(String text) {
        ratePromptNeverText = text;
        return this;
    }

    public TwoStageRate setRatePromptDismissible(boolean dismissible) {
        ratePromptDismissible = dismissible;
        return this;
    }

    public TwoStageRate setConfirmRateDialogTitle(String text) {
        confirmRateDialogTitle = text;
        return this;
    }

    public TwoStageRate setConfirmRateDialogDescription(String text) {
        confirmRateDialogDescription = text;
        return this;
    }

    public TwoStageRate setConfirmRateDialogPositiveText(String text) {
        confirmRateDialogPositiveText = text;
        return this;
    }

    public TwoStageRate setConfirmRateDialogNegativeText(String text) {
        confirmRateDialogNegativeText = text;
        return this;
    }

    public TwoStageRate setConfirmRateDialogDismissible(boolean dismissible) {
        confirmRateDialogDismissible = dismissible;
        return this;
    }

    public TwoStageRate setFeedbackDialogTitle(String text) {
        feedbackDialogTitle = text;
        return this;
    }

    public TwoStageRate setFeedbackDialogDescription(String text) {
        feedbackDialogDescription = text;
        return this;
    }

    public TwoStageRate setFeedbackDialogPositiveText(String text) {
        feedbackDialogPositiveText = text;
        return this;
    }

    public TwoStageRate setFeedbackDialogNegativeText(String text) {
        feedbackDialogNegativeText = text;
        return this;
    }

    public TwoStageRate setFeedbackDialogDismissible(boolean dismissible) {
        feedbackDialogDismissible = dismissible;
        return this;
    }

    /** Counts this call as a launch and shows the rating prompt once every threshold is met. */
    public void showIfMeetsConditions() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("never", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong("firstLaunch", now);
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putLong("firstLaunch", firstLaunch).putInt("launches", launches).apply();
        // This app records no events, so only an events threshold of 0 is met.
        if (launches >= launchTimes && eventsTimes <= 0
                && now - firstLaunch >= installDays * DAY_MS) {
            showRatePrompt();
        }
    }

    private void showRatePrompt() {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        final AlertDialog prompt = new AlertDialog.Builder(context)
                .setTitle(ratePromptTitle)
                .setView(ratingBar)
                .setCancelable(ratePromptDismissible)
                .setNegativeButton(ratePromptLaterText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dismissed();
                    }
                })
                .setNeutralButton(ratePromptNeverText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        never();
                    }
                })
                .create();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                prompt.dismiss();
                if (rating >= GOOD_RATING) {
                    showConfirmRateDialog();
                } else {
                    showFeedbackDialog();
                }
            }
        });
        prompt.show();
    }

    private void showConfirmRateDialog() {
        new AlertDialog.Builder(context)
                .setTitle(confirmRateDialogTitle)
                .setMessage(confirmRateDialogDescription)
                .setCancelable(confirmRateDialogDismissible)
                .setPositiveButton(confirmRateDialogPositiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        never();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton(confirmRateDialogNegativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dismissed();
                    }
                })
                .show();
    }

    private void showFeedbackDialog() {
        final EditText feedback = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(feedbackDialogTitle)
                .setMessage(feedbackDialogDescription)
                .setView(feedback)
                .setCancelable(feedbackDialogDismissible)
                .setPositiveButton(feedbackDialogPositiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        never();
                        if (feedbackReceivedListener != null) {
                            feedbackReceivedListener.onFeedbackReceived(feedback.getText().toString());
                        }
                    }
                })
                .setNegativeButton(feedbackDialogNegativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dismissed();
                    }
                })
                .show();
    }

    private void never() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("never", true).apply();
    }

    private void dismissed() {
        if (resetOnDismiss) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .remove("launches").remove("firstLaunch").apply();
        }
    }
}
