/*
 * Tests pairing and key sending of the AndroidTVManager singleton against a StandInTv for both
 * protocol versions. The listener pushes each callback as a word into a blocking queue, so the
 * test thread can wait for pairing events in order while the manager works on other threads. Keys
 * the TV receives arrive in that TV's own queue.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.quasanor.philipstvremote.host.StandInTv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AndroidTVManagerTest {
    private StandInTv tv;
    /**
     * Every test uses the same singleton; tearDown disconnects it so the next test starts without
     * a connection.
     */
    private final AndroidTVManager manager = AndroidTVManager.getInstance(RuntimeEnvironment.getApplication());
    /** What the listener heard: "pin", "connected" or "failed". */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @After
    public void tearDown() throws Exception {
        manager.disconnect();
        tv.close();
    }

    private void connect(boolean v2) {
        manager.connect("127.0.0.1", tv.port, v2);
        manager.setListener(new AndroidTVManager.ConnectionListener() {
            public void onPinRequested() {
                events.add("pin");
            }

            public void onConnected() {
                events.add("connected");
            }

            public void onConnectionFailed() {
                events.add("failed");
            }
        });
    }

    private String next() throws InterruptedException {
        // Returns null after 20 seconds with no event, which then fails the assertEquals.
        return events.poll(20, TimeUnit.SECONDS);
    }

    private void pairsThenSendsKeys(boolean v2) throws Exception {
        tv = StandInTv.start(v2);
        connect(v2);
        assertEquals("pin", next());
        // Sending the code in lower case checks that pairing accepts it whatever its letter case.
        manager.setSecret(tv.code.toLowerCase());
        assertEquals("connected", next());
        manager.sendKeyPress(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_VOLUME_UP), tv.keys.poll(10, TimeUnit.SECONDS));

        // The certificate is kept: the next connection needs no code.
        connect(v2);
        assertEquals("connected", next());
        manager.sendKeyPress(KeyEvent.KEYCODE_HOME);
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_HOME), tv.keys.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void v2PairsWithTheShownCodeThenSendsKeys() throws Exception {
        pairsThenSendsKeys(true);
    }

    @Test
    public void v1PairsWithTheShownCodeThenSendsKeys() throws Exception {
        pairsThenSendsKeys(false);
    }

    @Test
    public void aWrongCodeFailsThePairing() throws Exception {
        tv = StandInTv.start(true);
        connect(true);
        assertEquals("pin", next());
        String code = tv.code;
        // Changes only the first character, 0 to 1 and anything else to 0, so the code keeps its
        // length but is wrong; for example 1A2B becomes 0A2B.
        manager.setSecret((code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        assertEquals("failed", next());
        // After the failed pairing, no key has reached the TV.
        assertTrue(tv.keys.isEmpty());
    }
}
