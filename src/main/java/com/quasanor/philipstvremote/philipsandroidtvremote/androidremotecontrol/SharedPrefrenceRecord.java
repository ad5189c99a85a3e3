/*
 * Reads and writes two flags through app-private SharedPreferences obtained from the stored
 * context. Each getter returns false until its setter has run. Each setter commits with apply, so
 * the disk write happens in the background while later reads in the process already see the new
 * value.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two boolean flags, each kept in its own preferences file.
 */
public class SharedPrefrenceRecord {

    Context mContext;
    Activity mActivity;

    public SharedPrefrenceRecord(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }


    public boolean getdeviceConnected(){
        final String PREF_FILENAME ="deviceConnected";
        SharedPreferences sharedPref = mContext.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("check",false);
    }

    /**
     * Can only set the flag to true; no method here clears it.
     */
    public void setDeviceConnected(){
        final String PREF_FILENAME ="deviceConnected";
        SharedPreferences sharedPref = mContext.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("check",true);
        editor.apply();
    }

    public boolean getCheckBox(){
        final String PREF_FILENAME ="checkbox";
        SharedPreferences sharedPref = mContext.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("tt",false);
    }

    /**
     * Stores key "tt" in the "checkbox" file. Unlike setDeviceConnected, it writes whatever value
     * it is given, so it can also clear the flag.
     */
    public void setCheckBox(boolean checked){
        final String PREF_FILENAME ="checkbox";
        SharedPreferences sharedPref = mContext.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("tt",checked);
        editor.apply();
    }

}
