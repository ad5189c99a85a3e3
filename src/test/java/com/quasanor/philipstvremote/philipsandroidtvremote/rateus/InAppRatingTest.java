/*
 * Checks InAppRating with ShadowReviewManagerFactory in place of the Play review manager. After
 * askRatings and one main-looper run the review is loaded, and showRating then runs without
 * throwing.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.rateus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasanor.philipstvremote.host.ShadowReviewManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
public class InAppRatingTest {

    @Test
    public void asksThenShowsTheReviewFlow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InAppRating rating = new InAppRating(activity, activity);
        rating.askRatings();
        ShadowLooper.idleMainLooper();
        // The request completes on the main looper, so reviewLoaded is checked only after the
        // idle.
        assertTrue(rating.reviewLoaded);
        rating.showRating();
        ShadowLooper.idleMainLooper();
    }
}
