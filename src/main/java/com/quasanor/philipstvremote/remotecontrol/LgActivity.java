/*
 * Hosts a swipeable set of remote-model pages with a tab strip above them, a banner ad, a
 * double-back exit and a rating prompt. onCreate loads the banner, reads the IR flag that
 * MainActivity stored, adds 22 fragments to the adapter and links the tabs to the pager. The index
 * of the chosen tab goes into the shared static slide. onBackPressed needs two presses within 20
 * seconds. The first press shows a hint and, on devices without the IR flag, the rating prompt.
 * The second press clears the saved "Activity" entry and returns to MainActivity.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener;
import com.morsebyte.shailesh.twostagerating.TwoStageRate;

/**
 * The activity registers itself as the banner's listener in onCreate, and the listener callbacks
 * at the end of the class take no action.
 */
public class LgActivity extends AppCompatActivity implements MaxAdViewAdListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CustomFragmentAdapter adapter;
    /**
     * Static, so every instance and any other class see one value: the index of the tab last
     * selected or reselected, which starts at 0 before any tap.
     */
    public static int slide = 0;
    /**
     * Is true only between a first back press and either the second press or the 20-second reset
     * in onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    private AdView adView;
    FBAds faceBookAds;
    /**
     * Is filled from preferences in onCreate and decides in onBackPressed whether the rating
     * prompt can appear.
     */
    Boolean haveIR;
    private ConsumerIrManager irManager;
    private Context mcontext;
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);

        irManager = ((ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE));

        adViewMax = findViewById( R.id.banner_ad_view );
        // The listener is attached before loadAd, so the callbacks from this first load already
        // reach this activity.
        adViewMax.setListener(this);

        // Load the ad
        adViewMax.loadAd();

        // This flag is written by MainActivity.checkIrEmitter and is true only when the device
        // reported an IR emitter. If it was never written, the default is false.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);


        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter(getSupportFragmentManager());

        // The order of the adds fixes page order, so PhilipsTV1 is at position 0 and PhilipsTV37
        // is the last of the 22 pages, at position 21.
        adapter.AddFragment(new PhilipsTV1(), "PhilipsTV1");
        adapter.AddFragment(new PhilipsTV2(), "PhilipsTV2");
        adapter.AddFragment(new PhilipsTV4(), "PhilipsTV4");
        adapter.AddFragment(new PhilipsTV5(), "PhilipsTV5");
        adapter.AddFragment(new PhilipsTV6(), "PhilipsTV6");
        adapter.AddFragment(new PhilipsTV8(), "PhilipsTV8");
        adapter.AddFragment(new PhilipsTV9(), "PhilipsTV9");
        adapter.AddFragment(new PhilipsTV10(), "PhilipsTV10");
        adapter.AddFragment(new PhilipsTV13(), "PhilipsTV13");
        adapter.AddFragment(new PhilipsTV14(), "PhilipsTV14");
        adapter.AddFragment(new PhilipsTV24(), "PhilipsTV24");
        adapter.AddFragment(new PhilipsTV25(), "PhilipsTV25");
        adapter.AddFragment(new PhilipsTV26(), "PhilipsTV26");
        adapter.AddFragment(new PhilipsTV27(), "PhilipsTV27");
        adapter.AddFragment(new PhilipsTV28(), "PhilipsTV28");
        adapter.AddFragment(new PhilipsTV29(), "PhilipsTV29");
        adapter.AddFragment(new PhilipsV30(), "PhilipsV30");
        adapter.AddFragment(new PhilipsTV31(), "PhilipsTV31");
        adapter.AddFragment(new PhilipsTV34(), "PhilipsTV34");
        adapter.AddFragment(new PhilipsTV35(), "PhilipsTV35");
        adapter.AddFragment(new PhilipsTV36(), "PhilipsTV36");
        adapter.AddFragment(new PhilipsTV37(), "PhilipsTV37");



        viewPager.setAdapter(adapter);
        // This links the tabs to the pager, so swiping a page and tapping a tab keep each other in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                slide = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection writes slide as well, so tapping the tab that is already open still
                // records its index.
                slide = tab.getPosition();
            }
        });
    }

    /**
     * item is an offset from the current page, not an absolute index. From page 3, item 1 goes to
     * page 4 and item -1 to page 2, and ViewPager clamps out-of-range targets to the first or last
     * page.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + item, smoothScroll);
    }


    @Override
    public void onBackPressed() {
        // A second press within the 20-second window takes this branch. Any other press only arms
        // the window.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // super.onBackPressed finishes this activity first, and then the saved entry is
            // cleared and MainActivity is started on top.
            Intent intent = new Intent(LgActivity.this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The rating prompt is offered only when the stored IR flag is false.
        if (!haveIR) {
            showRatePrompt();
        }


        // The Handler posts to the main looper, and after 20000 ms (20 s) it disarms the flag, so
        // a later press starts over at the hint.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 20000);
    }

    /**
     * putString with a null value removes the "" key from "Activity".
     * MainActivity.checkAndSendLastFragmentString then reads null and does not reopen
     * TempleteActivity.
     */
    public void ActivityNull() {
        SharedPreferences.Editor pref = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        pref.putString("", null);
        pref.apply();
    }

    public void showRatePrompt() {
        TwoStageRate twoStageRate = TwoStageRate.with(this);
        // The conditions are zero install days, zero events and two launches, and
        // showIfMeetsConditions checks them.
        twoStageRate.setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);
        twoStageRate.resetOnDismiss(true);
        twoStageRate.showIfMeetsConditions();
        // Any feedback text the user submits is echoed back in a short toast.
        twoStageRate.setFeedbackReceivedListener(new FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String s) {
                Toast.makeText(LgActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        // These three chains set the text and dismiss rules for the prompt, the confirm-rate
        // dialog and the feedback dialog, and each one makes all three dialogs non-dismissible.
        TwoStageRate.with(this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        TwoStageRate.with(this)
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);

        TwoStageRate.with(this)
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);
    }


    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
