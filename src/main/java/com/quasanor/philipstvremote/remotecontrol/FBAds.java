/*
 * Loads and shows Facebook Audience Network interstitial and banner ads, and holds navigation to
 * another screen until an interstitial closes. A show method stores the target intent and
 * mCheckError, then either starts the intent at once or shows the ad. The interstitial listener
 * later starts that same stored intent when the ad is dismissed, or on an error if mCheckError is
 * set. Each entry point first checks MainActivity.googleAdClick and MainActivity.facebookAdClick,
 * and when both are true no ad is loaded or shown. Ad clicks set facebookAdClick and write a code
 * to the "Ads" preferences.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FBAds {
    private Context mcontext;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private Boolean mCheckError = false;
    /**
     * Read once in the constructor from the "nmmber" key of the "IrC" preferences; only onError
     * uses this cached value.
     */
    Boolean haveIR;
    /**
     * Shared by every show method and the interstitial listener, so the last show call decides
     * where onInterstitialDismissed and onError navigate.
     */
    Intent intent;

    public FBAds(Context mcontext) {
        this.mcontext = mcontext;
        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("IrC", Context.MODE_PRIVATE);
        this.haveIR = sharedPreferences.getBoolean("nmmber",false);

    }


    /**
     * Must run before the show methods when they reach the ad branch, because interstitialAd is
     * assigned only here.
     */
    public void FbAdpopupCreate() {
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick) {
            Log.v("Already Clicked", ">>>>>>>");
        }
        else {
            interstitialAd = new InterstitialAd(mcontext, mcontext.getString(R.string.facebook_PopUp_id));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(">>>>", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The show method chose intent before showing the ad, so the user lands on
                    // that screen after closing it.
                    mcontext.startActivity(intent);
                    ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
                    Log.d(">>>>", "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // On a load or show error, writes 1 to the "Ads" preferences if haveIR was
                    // true at construction.
                    if (haveIR){
                        SharedPreferences sharedPreferences1 = mcontext.getSharedPreferences("Ads",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                            editor1.putInt("nmmber", 1);
                            editor1.apply();
                    }

                    // mCheckError comes from the Boolean of the last show call, so an error
                    // navigates only for callers that asked for it.
                    if (mCheckError) {
                        mcontext.startActivity(intent);
                        ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
                    }
                    Log.d(">>>>", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(">>>>", "Interstitial ad is loaded and ready to be displayed!" + ad);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    MainActivity.facebookAdClick = true;
                    // Re-reads the "IrC" flag at click time instead of using haveIR; the stored
                    // code is 1 when it is true and 3 otherwise.
                    Boolean haveIR1 = mcontext.getSharedPreferences("IrC",Context.MODE_PRIVATE).getBoolean("nmmber",false);
                    if (haveIR1){
                        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("Ads",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("nmmber", 1);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                    }
                    else {
                        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("Ads",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    Log.d(">>>>", "Interstitial ad impression logged!");
                }
            });

            this.interstitialAd.loadAd();
        }
    }

    public void FbAdpopupShow(Class aClass, Boolean aBoolean) {

        // Both fields are set before any branch, so a dismissed or failed interstitial can still
        // start the chosen screen.
        mCheckError = aBoolean;
        intent = new Intent(mcontext, aClass);
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick){
            mcontext.startActivity(intent);
            ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
        }
        else{
            // A loaded ad shows after a 2000 ms countdown that updates the dialog each 1000 ms
            // tick with the whole seconds left (1500 ms left shows 1); navigation then waits for
            // onInterstitialDismissed. An ad that has not loaded yet leads straight to the screen.
            if (interstitialAd.isAdLoaded()) {

                ProgressDialog progressDialog = ProgressDialog.show(mcontext, "","Please wait loading ads. Seconds remaining: ", true);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long d) {
                        progressDialog.setMessage("Please wait loading Ad in " + (d / 1000) + " Seconds");
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        interstitialAd.show();
                    }
                }.start();
            }
            else {
                mcontext.startActivity(intent);
                ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
            }
        }
    }

    /**
     * Works like FbAdpopupShow, but adds string and Devices as the extras "STRING_I_NEED" and
     * "STRING_I_NEED_FOR_DEVICES" for the target screen.
     */
    public void FbAdpopupNoShow(Class aClass, Boolean aBoolean, String string, String Devices) {
        mCheckError = aBoolean;
        intent = new Intent(mcontext, aClass);
        intent.putExtra("STRING_I_NEED", string);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", Devices);
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick){
            mcontext.startActivity(intent);
            ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
        }
        else {
            if (interstitialAd.isAdLoaded()) {

                ProgressDialog progressDialog = ProgressDialog.show(mcontext, "", "Please wait loading ads. Seconds remaining: ", true);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long d) {
                        progressDialog.setMessage("Please wait loading ads. Seconds remaining: " + d / 1000);
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        interstitialAd.show();
                    }
                }.start();
            } else {
                mcontext.startActivity(intent);
                ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
            }
        }
    }

    /**
     * Shows a loaded ad at once with no countdown, and when both click flags are true starts the
     * screen without a progress dialog.
     */
    void FbSavedAdpopupShow(Class aClass, Boolean aBoolean, String string) {
        mCheckError = aBoolean;
        intent = new Intent(mcontext, aClass);
        intent.putExtra("STRING_I_NEED", string);
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick){
            mcontext.startActivity(intent);}
        else {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                mcontext.startActivity(intent);
                ProgressDialog.show(mcontext, "", "Setting Up Your Remote...", true);
            }
        }

    }

    public void FbBannerAds(View linearLayout, Activity activity) {
        // Also replaces the context used by the interstitial listener and the show methods, so
        // later intents and dialogs go through this activity.
        this.mcontext = activity;
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick){
            Log.v("Already Clicked", ">>>>>>>");
        }
        else {
            adView = new AdView(mcontext, mcontext.getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);

            // The passed view must contain a LinearLayout with id facebook_banner_container; it is
            // made visible before the banner is added.
            LinearLayout adContainer = linearLayout.findViewById(R.id.facebook_banner_container);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);

            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {


                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    MainActivity.facebookAdClick = true;
                    Boolean haveIR1 = mcontext.getSharedPreferences("IrC",Context.MODE_PRIVATE).getBoolean("nmmber",false);
                    if (haveIR1){
                        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("Ads",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // A banner click stores 2 when the "IrC" flag is true, where an
                        // interstitial click stores 1; both store 3 otherwise.
                        editor.putInt("nmmber", 2);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                    }
                    else {
                        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("Ads",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("nmmber", 3);
                        editor.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            adView.loadAd();
        }
    }

    public void FbDestroy(){
        if (MainActivity.googleAdClick && MainActivity.facebookAdClick){
            Log.v("Already Clicked", ">>>>>>>");
        }
        else {
            // adView stays null until FbBannerAds builds a banner, so only a built banner is
            // destroyed.
            if (adView != null) adView.destroy();
        }
    }

}
