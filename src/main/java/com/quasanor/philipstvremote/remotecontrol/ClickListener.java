/*
 * Handles a remote-button tap: a short vibration, then an IR carrier frequency and pulse pattern
 * sent through the ConsumerIrManager. The pattern comes from an IRCommand or from a
 * comma-separated string given at construction. Where there is no manager or no IR emitter, the
 * values are only logged. Exceptions from the transmit step are caught and logged.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onClick sends cmd's frequency and pattern where an IRCommand was given; otherwise it parses
 * mMainFrame and sends mFrequancy, which the constructor that takes frequency and values sets.
 */
public class ClickListener implements View.OnClickListener {
    private final IRCommand cmd;
    private int mFrequancy;
    private String mMainFrame ;
    private ConsumerIrManager mIrManager;
    private Context mContext ;
    private int mResource;
    private int[] mPattern;
    private int mRes;
    private Activity mActivity;
    View mView;
    Boolean mBoolean;

    /**
     * Leaves mIrManager null and mBoolean false, so onClick never touches mView and logs the code
     * instead of sending it.
     */
    public ClickListener(IRCommand cmd) {
        this.cmd = cmd;
        this.mBoolean = false;
    }

    public ClickListener(View mView,Boolean mboolean ,Context mcontext, int res, int resource, ConsumerIrManager mIrManager, IRCommand cmd, Activity activity) {
     this.mContext = mcontext;
     this.cmd = cmd;
     this.mIrManager = mIrManager;
     this.mResource = resource;
     this.mRes = res;
     this.mActivity = activity;
     this.mBoolean = mboolean;
     this.mView = mView;
    }

    /**
     * Unlike the constructor above, res is stored in mResource, and mRes stays zero.
     */
    public ClickListener(View mView, Boolean mboolean, Context mcontext, int res, ConsumerIrManager mIrManager, IRCommand cmd, Activity activity) {
        this.mContext = mcontext;
        this.cmd = cmd;
        this.mIrManager = mIrManager;
        this.mResource = res;
        this.mActivity = activity;
        this.mBoolean = mboolean;
        this.mView = mView;
    }

    /**
     * values must be a comma-separated list of integers, because onClick parses it whenever cmd is
     * null.
     */
    public ClickListener(View mView,Context mcontext, int res, int frequency, String values, ConsumerIrManager irManager,Activity mActivity, Boolean mBoolean) {
        this.mFrequancy = frequency;
        this.mMainFrame = values;
        this.mIrManager = irManager;
        this.mResource = res;
        this.mContext = mcontext;
        this.mActivity = mActivity;
        this.mBoolean = mBoolean;
        this.cmd = null;
        this.mView = mView;
    }



    @Override
    public void onClick(View view) {


        // When this flag is true, mView must contain a view with id checking; the flag is unboxed
        // here, so it must not be null.
        if (mBoolean) {
            View v = mView.findViewById(R.id.checking);
            v.setVisibility(View.VISIBLE);
        }

            // The 20 ms one-shot vibration uses VibrationEffect from Android O on, and the older
            // millisecond call before that.
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(20);
                }
            }

            if (cmd != null) {
                mFrequancy = cmd.getmFreq();
                mPattern = cmd.getmPattern();
            } else {
                // Comma-separated pulse durations of the IR frame
                mMainFrame = mMainFrame.replace(" ", "");
                List<String> liststring = new ArrayList<String>(Arrays.asList(mMainFrame.split(",")));
                mPattern = new int[liststring.size()];
                for (int i = 0; i < liststring.size(); i++) {
                    mPattern[i] = Integer.parseInt(liststring.get(i));
                }
            }

            try {
                // Sending needs both a manager and an emitter on the device; in every other case
                // the frequency and pattern are logged.
                if (mIrManager != null) {
                    if (mIrManager.hasIrEmitter()) {
                        mIrManager.transmit(mFrequancy, mPattern);
                    } else {
                        goToNext();
                        Log.v("Remote", "frequency: " + mFrequancy);
                        Log.v("Remote", "pattern: " + Arrays.toString(mPattern));
                    }
                } else {
                    goToNext();
                    Log.v("Remote", "frequency: " + mFrequancy);
                    Log.v("Remote", "pattern: " + Arrays.toString(mPattern));

                }

            } catch (Exception e) {

                Log.e("Remote", "transmit failed", e);
                goToNext();
            }
    }

    private void goToNext() {
    }

    public Boolean Clicked(){

            return mBoolean;

    }

}
