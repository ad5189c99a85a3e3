/*
 * Robolectric tests of the IR model pages. A key on the PhilipsTV1 page in LgActivity must reach
 * the emitter. The working answer must store the model once and open TempleteActivity, where the
 * key still sends, and the not-working answer must advance the pager. Further tests cover the back
 * button and an empty saved list. The class-level @Config installs ShadowConsumerIrManager for
 * every test, and its frames list is static and shared by all tests in the process, so sends are
 * judged by the newest frame or by a count taken just before the click.
 */
package com.quasanor.philipstvremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class IrRemoteTest {
    /** PhilipsTV1's Power frame, as its source gives it. */
    private static final String TV1_POWER = "2592, 810, 459, 810, 459, 432, 459, 432, 459, 810, 864, 405, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 864, 405, 459, 810, 459, 432, 459, 82431";

    /**
     * Splits on exactly a comma and one space, so "9000, 4500, 560" gives {9000, 4500, 560}; any
     * other spacing, or an empty string, leaves a piece that Integer.parseInt rejects with
     * NumberFormatException.
     */
    static int[] pattern(String frame) {
        String[] parts = frame.split(", ");
        int[] pattern = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pattern[i] = Integer.parseInt(parts[i]);
        }
        return pattern;
    }

    /**
     * Returns the root view of the first attached fragment whose class is exactly pageClass.
     * Classes are compared with ==, so a subclass never matches, and a missing page fails the test
     * instead of returning null.
     */
    static View page(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> pageClass) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == pageClass) {
                return fragment.getView();
            }
        }
        throw new AssertionError(pageClass.getSimpleName() + " is not shown");
    }

    @Test
    public void keyTransmitsThePagesFrameAndShowsTheCheckingPanel() {
        LgActivity activity = Robolectric.setupActivity(LgActivity.class);
        View page = page(activity, PhilipsTV1.class);
        page.findViewById(R.id.Power).performClick();

        // last() reads the newest recorded frame, so if the click sent nothing it either throws or
        // returns a frame left by an earlier test.
        ShadowConsumerIrManager.Frame frame = ShadowConsumerIrManager.last();
        assertEquals(36000, frame.carrier);
        assertArrayEquals(pattern(TV1_POWER), frame.pattern);
        assertEquals(View.VISIBLE, page.findViewById(R.id.checking).getVisibility());
    }

    @Test
    public void workingStoresTheModelOnceAndOpensTheSavedRemotes() {
        LgActivity activity = Robolectric.setupActivity(LgActivity.class);
        View page = page(activity, PhilipsTV1.class);
        page.findViewById(R.id.working).performClick();
        // A second click on the same answer: the count below must still be 1, so a repeat may not
        // add a duplicate row.
        page.findViewById(R.id.working).performClick();

        SQLiteDatabase db = new PetDbHelper(activity).getReadableDatabase();
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "pets", "name = ?", new String[]{"PhilipsTV1"}));
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempleteActivity.class.getName(), saved.getComponent().getClassName());

        TempleteActivity templete = Robolectric.buildActivity(TempleteActivity.class, saved).setup().get();
        View savedPage = page(templete, PhilipsTV1.class);
        assertEquals(View.GONE, savedPage.findViewById(R.id.working).getVisibility());
        // Counted just before the click because frames holds every send of the process, including
        // this screen's.
        int sent = ShadowConsumerIrManager.frames.size();
        savedPage.findViewById(R.id.Power).performClick();
        assertEquals(sent + 1, ShadowConsumerIrManager.frames.size());
        assertArrayEquals(pattern(TV1_POWER), ShadowConsumerIrManager.last().pattern);
    }

    @Test
    public void notWorkingMovesToTheNextModel() {
        LgActivity activity = Robolectric.setupActivity(LgActivity.class);
        page(activity, PhilipsTV1.class).findViewById(R.id.notworking).performClick();
        // Runs the queued main-looper tasks first, so a page change that is posted rather than
        // made at once is still seen.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_id)).getCurrentItem());
    }

    @Test
    public void secondBackWithin20SecondsClearsTheNameAndOpensTheStartScreen() {
        LgActivity activity = Robolectric.setupActivity(LgActivity.class);
        SharedPreferences names = activity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        // Seeds an entry so the second back press can be seen to remove it.
        names.edit().putString("", "0").apply();

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(names.getString("", null));
    }

    @Test
    public void withoutTheIrFlagTheSecondVisitAsksForARating() {
        LgActivity activity = Robolectric.setupActivity(LgActivity.class);
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main looper's clock 20 seconds before the second press; the test then
        // expects the rating prompt.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(TestViews.findText(prompt.getWindow().getDecorView(), "How do you like our App"));
    }

    @Test
    public void savedRemotesOpenWithNoPageWhenNothingIsStored() {
        TempleteActivity activity = Robolectric.setupActivity(TempleteActivity.class);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager_id)).getAdapter().getCount());
    }
}
