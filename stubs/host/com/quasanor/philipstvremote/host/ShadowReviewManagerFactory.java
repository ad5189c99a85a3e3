/*
 * Stand-in for the Play Store's review service, the host's part: under Robolectric no store app
 * answers the real review flow, so this shadow hands the app Play Core's own FakeReviewManager,
 * which completes both the request and the launch. The app's code is unchanged.
 * Install with @Config(shadows = ShadowReviewManagerFactory.class,
 * instrumentedPackages = "com.google.android.play.core.review").
 */
package com.quasanor.philipstvremote.host;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    @Implementation
    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
