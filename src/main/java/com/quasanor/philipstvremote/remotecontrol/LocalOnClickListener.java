/*
 * Sends one IR code when its view is tapped. It stores the activity, a carrier frequency, a
 * comma-separated pattern string and the host view. Clicked runs on every tap and gives a short
 * buzz. action gives a longer buzz and also shows the host's working/notworking views after a
 * successful send. Both read the vibration setting, turn the string into an int array, look up
 * ConsumerIrManager and either transmit or show "IR Not Supported" and hide the feedback views.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalOnClickListener implements View.OnClickListener {
    private Activity mActivity;
    private int mFrequancy;
    private String mMainFrame;
    private ConsumerIrManager mIrManager;
    private int[] mPattern;
    private View mView;

    /**
     * mainFrame must be decimal integers separated by commas, and spaces are allowed. view must
     * contain the R.id.working and R.id.notworking children that the no-emitter paths hide.
     */
    LocalOnClickListener(Activity activity, int frequancy, String mainFrame, View view) {
        this.mActivity = activity;
        this.mFrequancy = frequancy;
        this.mMainFrame = mainFrame;
        this.mView = view;
    }

    @Override
    public void onClick(View v) {
        Clicked();
    }


    /**
     * Is the tap path. It buzzes for 20 ms, parses the pattern, then transmits or falls back when
     * the service is null, has no emitter, or throws.
     */
    void Clicked() {
        Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        SharedPreferences settings = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        // The "checkbox" entry in "Vibration" is true by default, so vibration stays on until it
        // has been saved as false.
        final Boolean vibration = settings.getBoolean("checkbox", true);
        if (vibration && v != null) {
            if (v.hasVibrator()) {
                // VibrationEffect exists only from API 26 (O), and older releases use the plain
                // millisecond call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(20);
                }
            }
        }
        // Parse the comma-separated IR pattern
        mMainFrame = mMainFrame.replace(" ", "");
        // For "9000, 4500,560," the spaces are removed and split drops the trailing empty string,
        // which gives [9000, 4500, 560]. The parsing runs before the try, so a
        // NumberFormatException from a non-numeric entry reaches the caller.
        List<String> values = new ArrayList(Arrays.asList(mMainFrame.split(",")));
        mPattern = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            mPattern[i] = Integer.parseInt(values.get(i));
        }
        try {
            if (mIrManager != null && mIrManager.hasIrEmitter()) {

                // Android reads the pattern as alternating on and off durations in microseconds at
                // mFrequancy hertz.
                mIrManager.transmit(mFrequancy, mPattern);

            } else {
                // No IR Emitter is present
                Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                // The yes/no feedback views are hidden because no code was sent.
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
            }
        } catch (Exception e) {
            Log.e("Remote", "transmit failed", e);
            goToNext();
        }

    }

    /**
     * Differs from Clicked in three ways: it buzzes for 100 ms without checking hasVibrator, it
     * treats a null service as unsupported, and it makes the feedback views visible after a
     * successful transmit.
     */
    public void action() {
        Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences settings = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        final Boolean vibration = settings.getBoolean("checkbox", true);
        if (vibration && v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
        // The string without spaces is written back to mMainFrame, so later calls parse the same
        // text.
        mMainFrame = mMainFrame.replace(" ", "");
        List<String> values = new ArrayList(Arrays.asList(mMainFrame.split(",")));
        mPattern = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            mPattern[i] = Integer.parseInt(values.get(i));
        }
        try {
            mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            if (mIrManager != null) {
                if (mIrManager.hasIrEmitter()) {
                    mIrManager.transmit(mFrequancy, mPattern);
                    // The working/notworking views appear only once transmit has returned without
                    // throwing.
                    mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);

                } else {
                    // No IR Emitter is present
                    Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                    mView.findViewById(R.id.working).setVisibility(View.GONE);
                    mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                    goToNext();
                }
            } else {
                // A null service takes the same path as a device that has no emitter.
                Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
            }
        } catch (Exception e) {
            Log.e("Remote", "transmit failed", e);
            goToNext();
        }

    }

    private void goToNext() {

    }
}
