package com.quasanor.philipstvremote.philipsandroidtvremote.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quasanor.philipstvremote.R;

/**
 * AdMob ads of the smart TV screens: an interstitial that is loaded ahead and shown only once it
 * has loaded, and a small banner placed in the activity's adView container.
 */
public class GoogleAdMob {
    private final Context mContext;
    private final Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public GoogleAdMob(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    public void createAdmobInterstitionalAds() {
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial if one has loaded; otherwise the user carries on without an ad.
     */
    public void showGoogleAdMobNew(Activity activity) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void googleSmallBannerAds() {
        AdView adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(mContext.getString(R.string.admob_banner_id));
        ((ViewGroup) mActivity.findViewById(R.id.adView)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
