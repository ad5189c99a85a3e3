/*
 * Robolectric tests of SearchTv, the screen that lists TVs found on the network and pairs with the
 * one tapped. HostNetwork reports Wi-Fi state and found services of the two types V1 and V2. A
 * tapped TV is paired through the shared AndroidTVManager with a StandInTv on the loopback
 * address. The tests cover the list, pairing for each protocol, a failed connection, and the
 * Wi-Fi, IR and back navigation; tearDown disconnects the singleton and closes any TV.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import static com.quasanor.philipstvremote.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.TestViews;
import com.quasanor.philipstvremote.host.HostNetwork;
import com.quasanor.philipstvremote.host.StandInTv;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager;
import com.quasanor.philipstvremote.remotecontrol.LgActivity;
import com.quasanor.philipstvremote.remotecontrol.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTvTest {
    /**
     * The two service types, each with its trailing dot; V2 is also the service extra expected on
     * the started RemoteInput.
     */
    private static final String V1 = "_androidtvremote._tcp.";
    private static final String V2 = "_androidtvremote2._tcp.";
    /**
     * Stays null in tests that report a TV without starting one, and tearDown checks for that.
     */
    private StandInTv tv;

    @After
    public void tearDown() throws Exception {
        AndroidTVManager.getInstance(null).disconnect();
        if (tv != null) {
            tv.close();
        }
    }

    /**
     * Starts the activity and reports Wi-Fi on, the state the listing and pairing tests need.
     */
    private static SearchTv scanning() {
        SearchTv activity = Robolectric.setupActivity(SearchTv.class);
        HostNetwork.wifi(activity, true);
        return activity;
    }

    private static ListView rows(SearchTv activity) {
        ListView list = activity.findViewById(R.id.list_product);
        // populateItems creates the row views that getChildAt reads.
        shadowOf(list).populateItems();
        return list;
    }

    private static void tap(SearchTv activity, int position) {
        ListView list = rows(activity);
        // Clicks the row as a tap would, with the position passed again as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static AlertDialog pairingDialog() throws InterruptedException {
        // The dialog appears after a connection made off the test thread, so this runs the looper
        // until an AlertDialog is latest and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheResolvedTvsOfBothTypesUntilTheScanEnds() throws Exception {
        SearchTv activity = scanning();
        // Both reports use the same host and port, yet the list keeps them as two rows in report
        // order.
        HostNetwork.reportTv(activity, "Living Room", V1, "127.0.0.1", 6466);
        HostNetwork.reportTv(activity, "Bedroom", V2, "127.0.0.1", 6466);

        ListView list = rows(activity);
        assertEquals(2, list.getChildCount());
        assertEquals("Living Room", ((TextView) list.getChildAt(0).findViewById(R.id.txt_pdt_name)).getText().toString());
        assertEquals("Bedroom", ((TextView) list.getChildAt(1).findViewById(R.id.txt_pdt_name)).getText().toString());
        // text1 is shown while the scan runs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text1).getVisibility());

        // Ten seconds of looper time ends the scan: add appears and progress is hidden.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void aV2TvPairsThroughTheCodeDialogAndOpensTheRemote() throws Exception {
        tv = StandInTv.start(true);
        SearchTv activity = scanning();
        HostNetwork.reportTv(activity, "Bedroom", V2, "127.0.0.1", tv.port);
        tap(activity, 0);

        AlertDialog dialog = pairingDialog();
        ((EditText) TestViews.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(tv.code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK starts the pairing, and waitFor runs the looper until RemoteInput has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteInput.class.getName(), remote.getComponent().getClassName());
        assertEquals("127.0.0.1", remote.getStringExtra("ip"));
        assertEquals(tv.port, remote.getIntExtra("port", 0));
        assertEquals(V2, remote.getStringExtra("service"));
    }

    @Test
    public void aV1TvAsksForItsCodeAndCancelDisconnects() throws Exception {
        tv = StandInTv.start(false);
        SearchTv activity = scanning();
        HostNetwork.reportTv(activity, "Living Room", V1, "127.0.0.1", tv.port);
        tap(activity, 0);

        AlertDialog dialog = pairingDialog();
        // The v1 TV's code has four characters.
        assertEquals(4, tv.code.length());
        // Cancel disconnects. The sleep and looper run give any late callback time to start an
        // activity, and the null check shows none was started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnreachableTvToastsConnectionFail() throws Exception {
        SearchTv activity = scanning();
        // Port 9 is the unreachable port, so tapping the row ends in a Connection Fail toast.
        HostNetwork.reportTv(activity, "Gone", V2, "127.0.0.1", 9);
        tap(activity, 0);
        waitFor(() -> "Connection Fail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wifiLossIrAndBackLeadToTheirScreens() {
        SearchTv activity = Robolectric.setupActivity(SearchTv.class);
        // With Wi-Fi reported off, CheckWifi is started; each later assertion takes the intent
        // started by the step just before it.
        HostNetwork.wifi(activity, false);
        assertEquals(CheckWifi.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.connectIR).performClick();
        assertEquals(LgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
