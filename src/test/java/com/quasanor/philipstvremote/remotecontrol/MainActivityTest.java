/*
 * Robolectric tests of the start screen's list and buttons. The list must show three named entries
 * with their icons, and its rows must open LgActivity, SearchTv and TempleteActivity in that
 * order. The IrC preference flag nmmber must be stored true when ShadowConsumerIrManager is
 * installed and false when it is not. Info must open a how-to dialog and share a chooser, while
 * email opens a chooser only once an app handling mailto is registered.
 */
package com.quasanor.philipstvremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanor.philipstvremote.TestViews;
import com.quasanor.philipstvremote.host.ShadowConsumerIrManager;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.SearchTv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the rows from the adapter so getChildCount and getChildAt see them without waiting
     * for a layout pass.
     */
    private static ListView entries(MainActivity activity) {
        ListView list = activity.findViewById(R.id.gridview);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Clicks a row, passing its position also as the row id, then pops the oldest unread started
     * intent and returns its class, or null when the click started nothing.
     */
    private static Class<?> opened(MainActivity activity, int position) {
        ListView list = entries(activity);
        list.performItemClick(list.getChildAt(position), position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    @Test
    @Config(shadows = ShadowConsumerIrManager.class)
    public void listsTheThreeEntriesWithIconsAndRecordsTheEmitter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = entries(activity);
        String[] names = {"Select Philips IR Model", "Select Philips Smart TV", "My Saved Philips Remote"};
        int[] icons = {R.drawable.ic_tv_black_24dp, R.drawable.ic_baseline_wifi_24, R.drawable.ic_save_black_24dp};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.default_text_view)).getText().toString());
            ImageView icon = list.getChildAt(i).findViewById(R.id.image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The default is false, so only a stored true passes.
        assertTrue(activity.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));
    }

    @Test
    public void withoutAnEmitterTheFlagIsFalseAndEachEntryOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Here the default is true, so only a stored false passes; this test runs without the
        // emitter shadow.
        assertFalse(activity.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", true));
        // Entry 0 goes through the AppLovin interstitial, which never loads here.
        assertEquals(LgActivity.class, opened(activity, 0));
        assertEquals(SearchTv.class, opened(activity, 1));
        assertEquals(TempleteActivity.class, opened(activity, 2));
    }

    @Test
    public void infoShowsHowToUse() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestViews.findText(dialog.getWindow().getDecorView(), "How to Use:"));
    }

    @Test
    public void shareAndEmailOpenChoosers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, which is where ACTION_SEND is read.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.findViewById(R.id.email).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Registers a made-up activity with a default-category SENDTO filter for mailto, so the
        // email intent now resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        activity.findViewById(R.id.email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        Intent mail = email.getParcelableExtra(Intent.EXTRA_INTENT);
        // A mailto URI's scheme-specific part is the address alone, so this checks the recipient;
        // the next line checks that only one intent was started.
        assertEquals("contact@support.example", mail.getData().getSchemeSpecificPart());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
