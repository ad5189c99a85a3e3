/*
 * Tests three smaller parts: the filter of SaveSmartWordAdapter, InAppRating before the review
 * service answers, and the two flags of SharedPrefrenceRecord. Unlike RemoteInputTest, no
 * review-manager shadow is configured here.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.philipsandroidtvremote.rateus.InAppRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmartTvPartsTest {

    @Test
    public void filterKeepsCaseInsensitivePrefixMatchesAndAnEmptyQueryRestoresAll() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<SaveSmartWord> tvs = new ArrayList<>(Arrays.asList(
                new SaveSmartWord("Living room TV"), new SaveSmartWord("My living room"), new SaveSmartWord("Bedroom")));
        SaveSmartWordAdapter adapter = new SaveSmartWordAdapter(activity, tvs, 0);
        // "LIV" keeps "Living room TV" by a prefix match that ignores case, but drops "My living
        // room", where the match is mid-text. Results are published through the main looper, hence
        // the idle before counting.
        adapter.getFilter().filter("LIV");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getCount());
        assertEquals("Living room TV", adapter.getItem(0).getmText());
        // An empty query brings back all three items.
        adapter.getFilter().filter("");
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void beforeTheReviewServiceAnswersNeverRateAndShowRatingLaunchNothing() {
        // No review shadow is configured, so no review is loaded; never rate still closes the
        // dialog and stores buffer1.
        RemoteInput activity = Robolectric.setupActivity(RemoteInput.class);
        InAppRating rating = new InAppRating(activity, activity);
        rating.askRatings();
        rating.showRating();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_rating_button_never_rate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("haverate", 0).getBoolean("buffer1", false));
    }

    @Test
    public void recordsTheFlagsInTheirOwnFiles() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SharedPrefrenceRecord record = new SharedPrefrenceRecord(activity, activity);
        // A fresh activity starts with both flags false, and setting either one leaves the other
        // unchanged.
        assertFalse(record.getdeviceConnected());
        assertFalse(record.getCheckBox());
        record.setCheckBox(true);
        assertTrue(record.getCheckBox());
        assertFalse(record.getdeviceConnected());
        record.setDeviceConnected();
        assertTrue(record.getdeviceConnected());
    }
}
