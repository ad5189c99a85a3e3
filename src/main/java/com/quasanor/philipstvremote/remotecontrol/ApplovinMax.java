package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinMax implements MaxAdListener {
    private Context mContext;
    private MaxInterstitialAd interstitialAd;
    private Intent mIntent;
    private Boolean mCheckError = false;

    public ApplovinMax(Context mContext) {
        this.mContext = mContext;
    }

    public void ApplovinMaxCreateInterstitial(Activity mActivity){

        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", mActivity );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }
    /**
     * The intent is stored before showing. If the ad is ready, onAdHidden starts it after the ad
     * closes, or onAdDisplayFailed when it cannot show; otherwise it starts at once. aBoolean is
     * not read. ApplovinMaxCreateInterstitial must run first.
     */
    public void ApplovinMaxShowInterstitial(Class aClass, Boolean aBoolean) {
        mIntent = new Intent(mContext, aClass);
        if (interstitialAd.isReady()){
            interstitialAd.showAd();}
        else
            mContext.startActivity(mIntent);
    }

    @Override
    public  void onAdLoaded(final MaxAd maxAd) {
        // Interstitial ad is ready to be shown
        Log.v(">>>>>>","onAdLoadedApplovin");
    }


    /**
     * After a failed load, isReady stays false, so the show call starts the activity directly.
     */
    @Override
    public  void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display, so the navigation held back runs now
        mContext.startActivity(mIntent);
    }

    @Override
    public  void onAdDisplayed(final MaxAd maxAd) {
        Log.v(">>>>>>","onAdDisplayed");
    }

    @Override
    public  void onAdHidden(final MaxAd maxAd) {
        Log.v(">>>>>>","onAdHidden");
        // This is the navigation held back by ApplovinMaxShowInterstitial, run only after the ad
        // is closed.
        mContext.startActivity(mIntent);
        ProgressDialog.show(mContext, "","Setting Up Your Remote...", true);

    }

    @Override
    public  void onAdClicked(final MaxAd maxAd) {
        Log.v(">>>>>>","onAdClicked");
    }

}
