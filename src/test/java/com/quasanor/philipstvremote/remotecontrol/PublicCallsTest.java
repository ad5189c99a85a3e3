/*
 * Robolectric tests that call app classes directly rather than through their screens. AppRater
 * must count launches, prompt, and stop once rated. FBAds must open its target when no ad is
 * loaded. The IR listeners must send through ConsumerIrManager, with vibration governed by a
 * preference. IRCommand.hex2ir must turn a Pronto string into a carrier and microsecond pattern.
 * MainActivity.checkAndSendLastFragmentString must open saved remotes only when rows and a name
 * exist. Tests needing an emitter install ShadowConsumerIrManager per method and compare frame
 * counts, since its list is static.
 */
package com.quasanor.philipstvremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanor.philipstvremote.TestViews;
import com.quasanor.philipstvremote.data.PetDbHelper;
import com.quasanor.philipstvremote.host.ShadowConsumerIrManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private static final String FRAME = "9000, 4500, 560";

    private static Class<?> started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    @Test
    public void appRaterCountsLaunchesAndRateStopsIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AppRater.app_launched(activity);
        // Mode 0 is MODE_PRIVATE; the one call has already counted one launch and stamped a
        // nonzero first-launch time.
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertTrue(prefs.getLong("date_firstlaunch", 0) > 0);

        // The prompt is expected from the first launch on; its lowest rating tries email, which
        // nothing handles here, hence the toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestViews.findText(dialog.getWindow().getDecorView(), "Worst, Need Imporvement").performClick();
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        AppRater.app_launched(activity);
        assertEquals(2, prefs.getLong("launch_count", 0));
        dialog = ShadowDialog.getLatestDialog();
        TestViews.findText(dialog.getWindow().getDecorView(), "Rate Us 5 Star!!").performClick();
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals(activity.getString(R.string.play_store_url), shadowOf(activity).getNextStartedActivity().getDataString());

        AppRater.app_launched(activity);
        // With dontshowagain set, the third launch neither counts nor prompts: the count stays 2
        // and the latest dialog is still the second launch's.
        assertEquals(2, prefs.getLong("launch_count", 0));
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fbAdsWithoutALoadedAdOpenTheirTargetsAndShowTheBannerContainer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FBAds ads = new FBAds(activity);
        ads.FbAdpopupCreate();
        ads.FbAdpopupShow(LgActivity.class, true);
        assertEquals(LgActivity.class, started(activity));
        ads.FbAdpopupNoShow(TempleteActivity.class, false, "name", "devices");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The last argument of FbAdpopupNoShow reaches the started intent as this extra.
        assertEquals("devices", intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        ads.FbSavedAdpopupShow(MainActivity.class, false, "saved");
        assertEquals(MainActivity.class, started(activity));

        View screen = activity.findViewById(android.R.id.content);
        // android.R.id.content is the activity's content root, so the container is found inside
        // its inflated layout, and a single child is expected in it.
        ads.FbBannerAds(screen, activity);
        ViewGroup container = screen.findViewById(R.id.facebook_banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        ads.FbDestroy();
    }

    private static View page(MainActivity activity) {
        // Inflated with no parent, giving a detached page whose working and notworking buttons a
        // listener can change.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_philipstvremote, null);
    }

    @Test
    @Config(shadows = ShadowConsumerIrManager.class)
    public void localListenerTransmitsAndHonoursTheVibrationSetting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int sent = ShadowConsumerIrManager.frames.size();
        new LocalOnClickListener(activity, 38000, FRAME, page(activity)).onClick(null);
        assertEquals(38000, ShadowConsumerIrManager.last().carrier);
        assertArrayEquals(new int[]{9000, 4500, 560}, ShadowConsumerIrManager.last().pattern);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // Stopping the vibrator makes the next check meaningful; with checkbox false the click
        // still transmits, two frames in all, but must not vibrate.
        vibrator.cancel();
        activity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).edit().putBoolean("checkbox", false).apply();
        new LocalOnClickListener(activity, 38000, FRAME, page(activity)).onClick(null);
        assertEquals(sent + 2, ShadowConsumerIrManager.frames.size());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void localListenerWithoutAnEmitterToastsAndHidesTheAnswers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View page = page(activity);
        // Without the shadow the test expects the no-emitter path: a toast, and both answer
        // buttons hidden on the page passed in.
        new LocalOnClickListener(activity, 38000, FRAME, page).onClick(null);
        assertEquals("IR Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.working).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.notworking).getVisibility());
    }

    @Test
    @Config(shadows = ShadowConsumerIrManager.class)
    public void hex2irTurnsAProntoCodeIntoCarrierAndMicrosecondsThatAListenerSends() {
        // 006D is the carrier word, expected back as 38028 Hz. The third and fourth words count
        // once and repeat pairs, 0 and 2, matching the four durations. Each duration is expected
        // as its hex cycle count times 26 µs, about one period at 38028 Hz: 0x10 = 16 gives 416,
        // and 0x40 = 64 gives 1664.
        IRCommand command = new IRCommand("0000 006D 0000 0002 0010 0020 0030 0040").hex2ir();
        assertEquals(38028, command.getmFreq());
        assertArrayEquals(new int[]{16 * 26, 32 * 26, 48 * 26, 64 * 26}, command.getmPattern());

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View page = page(activity);
        ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // The manager comes from getSystemService, so the shadow records what the seven-argument
        // listener sends.
        new ClickListener(page, false, activity, R.id.Power, irManager, command, activity).onClick(page);
        assertEquals(38028, ShadowConsumerIrManager.last().carrier);
        assertArrayEquals(command.getmPattern(), ShadowConsumerIrManager.last().pattern);
        // The one-argument listener is only required to finish its click without throwing.
        new ClickListener(command).onClick(page);
    }

    @Test
    public void lastSavedRemoteOpensOnlyWhenRowsAndANameExist() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences names = activity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        names.edit().putString("", "0").apply();
        // With the pets table empty, the stored name is removed and a toast shown instead of
        // opening anything.
        activity.checkAndSendLastFragmentString();
        assertEquals("No Remote Found, Tap LG  ", ShadowToast.getTextOfLatestToast());
        assertNull(names.getString("", null));
        assertNull(started(activity));

        SQLiteDatabase db = new PetDbHelper(activity).getWritableDatabase();
        db.execSQL("INSERT INTO pets (name) VALUES (?)", new Object[]{"PhilipsTV1"});
        // A row alone is not enough: the name was cleared above, so nothing opens until it is
        // stored again.
        activity.checkAndSendLastFragmentString();
        assertNull(started(activity));
        names.edit().putString("", "0").apply();
        activity.checkAndSendLastFragmentString();
        assertEquals(TempleteActivity.class, started(activity));
        ShadowLooper.idleMainLooper();
    }
}
