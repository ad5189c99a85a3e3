/*
 * Robolectric tests of the RemoteInput activity. pairedRemote pairs the shared AndroidTVManager
 * singleton with a StandInTv on the loopback address and then opens the activity with ip, port and
 * service extras. Key presses and trackpad gestures are then checked by the key codes the TV
 * receives. Other tests open the activity without pairing to check panel switching, the rating
 * prompt and the Wi-Fi watcher. ShadowReviewManagerFactory replaces the review manager factory,
 * and tearDown disconnects the singleton so no connection carries over into the next test.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import static com.quasanor.philipstvremote.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.TestViews;
import com.quasanor.philipstvremote.host.HostNetwork;
import com.quasanor.philipstvremote.host.ShadowReviewManagerFactory;
import com.quasanor.philipstvremote.host.StandInTv;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
public class RemoteInputTest {
    /**
     * Set only by pairedRemote; tests that never pair leave it null, which tearDown checks before
     * closing.
     */
    private StandInTv tv;

    @After
    public void tearDown() throws Exception {
        // Disconnects the shared manager even in tests that never connected it, so no connection
        // outlives its test.
        AndroidTVManager.getInstance(null).disconnect();
        if (tv != null) {
            tv.close();
        }
    }

    /** Pairs the shared manager with a stand-in v2 TV, as SearchTv does before opening RemoteInput. */
    private RemoteInput pairedRemote() throws Exception {
        // true asks for a v2 TV, which matches the true passed to connect and the
        // _androidtvremote2 service extra below.
        tv = StandInTv.start(true);
        final AndroidTVManager manager = AndroidTVManager.getInstance(RuntimeEnvironment.getApplication());
        final AtomicBoolean connected = new AtomicBoolean();
        manager.connect("127.0.0.1", tv.port, true);
        // onPinRequested answers with the code the TV holds, as a user would type it, and
        // onConnected releases the wait below.
        manager.setListener(new AndroidTVManager.ConnectionListener() {
            public void onPinRequested() {
                manager.setSecret(tv.code);
            }

            public void onConnected() {
                connected.set(true);
            }

            public void onConnectionFailed() {
            }
        });
        // Runs the main looper until pairing completes; after 20 seconds it fails with an
        // AssertionError.
        waitFor(connected::get);
        return remote(tv.port);
    }

    /**
     * Opens RemoteInput with the ip, port and service extras that SearchTvTest expects SearchTv to
     * pass. setup() takes the activity through create, start and resume, so its views and
     * listeners exist.
     */
    private static RemoteInput remote(int port) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteInput.class)
                .putExtra("ip", "127.0.0.1").putExtra("port", port).putExtra("service", "_androidtvremote2._tcp.");
        return Robolectric.buildActivity(RemoteInput.class, intent).setup().get();
    }

    /**
     * Down time and event time are both now and meta state is 0; dispatchTouchEvent routes the
     * event through the view's touch handling as a finger would.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void keysAndTrackpadReachTheTvAndVibrate() throws Exception {
        RemoteInput activity = pairedRemote();
        activity.findViewById(R.id.Volume_Up).performClick();
        // poll waits up to 10 seconds for the key the TV received and returns null on timeout, so
        // a missing key fails the assertion instead of hanging.
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_VOLUME_UP), tv.keys.poll(10, TimeUnit.SECONDS));
        activity.findViewById(R.id.seven).performClick();
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_7), tv.keys.poll(10, TimeUnit.SECONDS));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the length of the last vibration, 100 ms after these key
        // clicks.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        View trackpad = activity.findViewById(R.id.trackpad);
        touch(trackpad, MotionEvent.ACTION_DOWN, 50, 50);
        // A down and an up at the same point with no move is a tap, which the TV receives as
        // DPAD_CENTER.
        touch(trackpad, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DPAD_CENTER), tv.keys.poll(10, TimeUnit.SECONDS));
        touch(trackpad, MotionEvent.ACTION_DOWN, 50, 50);
        // The move goes 200 px right and 10 px down, and the TV is expected to receive DPAD_RIGHT
        // for it.
        touch(trackpad, MotionEvent.ACTION_MOVE, 250, 60);
        touch(trackpad, MotionEvent.ACTION_UP, 250, 60);
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DPAD_RIGHT), tv.keys.poll(10, TimeUnit.SECONDS));

        // A gesture the system cancels stops the key repeat.
        touch(trackpad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(trackpad, MotionEvent.ACTION_MOVE, 250, 60);
        // DPAD_RIGHT already arrives during the move, before any up event.
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DPAD_RIGHT), tv.keys.poll(10, TimeUnit.SECONDS));
        touch(trackpad, MotionEvent.ACTION_CANCEL, 250, 60);
        // Advances the main looper two seconds so any pending repeat would run; the null poll then
        // shows nothing was sent after the cancel.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, tv.keys.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void dialPadNavAndMoreSwitchThePanels() {
        // No pairing is done; panel switching is checked on the port-9 remote alone.
        RemoteInput activity = remote(9);
        View vcp = activity.findViewById(R.id.VCP);
        View keypad = activity.findViewById(R.id.keypad);
        View trackpad = activity.findViewById(R.id.trackpad);
        View roundNav = activity.findViewById(R.id.roundNav);

        // DialPad toggles between keypad and VCP: the first click shows keypad and the second
        // returns to VCP.
        activity.findViewById(R.id.DialPad).performClick();
        assertEquals(View.VISIBLE, keypad.getVisibility());
        assertEquals(View.GONE, vcp.getVisibility());
        activity.findViewById(R.id.DialPad).performClick();
        assertEquals(View.VISIBLE, vcp.getVisibility());
        assertEquals(View.GONE, keypad.getVisibility());

        // These blocks run in sequence on one activity, so each starts from the panel the block
        // before left showing.
        activity.findViewById(R.id.nav).performClick();
        assertEquals(View.VISIBLE, vcp.getVisibility());
        activity.findViewById(R.id.nav).performClick();
        assertEquals(View.VISIBLE, roundNav.getVisibility());
        assertEquals(View.GONE, vcp.getVisibility());

        // More switches from roundNav to trackpad, and a second click returns to VCP.
        activity.findViewById(R.id.More).performClick();
        assertEquals(View.VISIBLE, trackpad.getVisibility());
        assertEquals(View.GONE, roundNav.getVisibility());
        activity.findViewById(R.id.More).performClick();
        assertEquals(View.VISIBLE, vcp.getVisibility());
        assertEquals(View.GONE, trackpad.getVisibility());
    }

    @Test
    public void afterTenSecondsAsksWhetherTheRemoteWorks() {
        RemoteInput activity = remote(9);
        // Opening the remote has already recorded the device as connected.
        assertTrue(new SharedPrefrenceRecord(activity, activity).getdeviceConnected());
        // Ten seconds of main-looper time lets the delayed rating prompt appear.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestViews.findText(dialog.getWindow().getDecorView(), "Is your Remote Working?"));

        // Never rate closes the dialog and stores buffer1 = true in the haverate preferences.
        dialog.findViewById(R.id.dialog_rating_button_never_rate).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("haverate", 0).getBoolean("buffer1", false));

        // With buffer1 stored, a second remote shows no new dialog, and the latest dialog is still
        // the one dismissed above.
        remote(9);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wifiWatcherOpensCheckWifiWhenTheTvPortIsClosedOrWifiIsLost() throws Exception {
        // Port 0 lets the system pick a free port, and the open ServerSocket gives the watcher a
        // reachable TV port.
        try (ServerSocket open = new ServerSocket(0)) {
            RemoteInput reachable = remote(open.getLocalPort());
            HostNetwork.wifi(reachable, true);
            // The sleep and the looper run give the watcher's check time to finish before
            // asserting that nothing was started.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals(null, shadowOf(reachable).getNextStartedActivity());

            // Losing Wi-Fi starts CheckWifi with no wait, even though the port is open.
            HostNetwork.wifi(reachable, false);
            assertEquals(CheckWifi.class.getName(), shadowOf(reachable).getNextStartedActivity().getComponent().getClassName());
        }
        // With Wi-Fi on, only the unreachable port 9 can lead to CheckWifi; waitFor covers the
        // watcher's check finishing later.
        RemoteInput unreachable = remote(9);
        HostNetwork.wifi(unreachable, true);
        waitFor(() -> shadowOf(unreachable).peekNextStartedActivity() != null);
        assertEquals(CheckWifi.class.getName(), shadowOf(unreachable).getNextStartedActivity().getComponent().getClassName());
    }
}
