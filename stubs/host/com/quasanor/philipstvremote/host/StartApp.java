/*
 * The start launcher, the host's part: runs the app under Robolectric as a phone would, launches
 * MainActivity and prints what the start screen shows. Given -Dtv=HOST:PORT (a TV's remote port;
 * HOST:PORT:v1 for a v1 TV) it goes on as a user would: opens "Select Philips Smart TV", reports
 * that TV through the host's network service discovery, taps it, asks on standard input for the
 * code the TV shows, and once the remote opens presses the keys named on the following input
 * lines (button ids such as Volume_Up, Power, OK), until the input ends.
 * Start it with: bash stubs/start.sh [HOST:PORT[:v1]]
 */
package com.quasanor.philipstvremote.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quasanor.philipstvremote.TestViews;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.RemoteInput;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.SearchTv;
import com.quasanor.philipstvremote.remotecontrol.MainActivity;
import com.quasanor.philipstvremote.remotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowConsumerIrManager.class, ShadowReviewManagerFactory.class},
        instrumentedPackages = "com.google.android.play.core.review")
public class StartApp {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView entries = main.findViewById(R.id.gridview);
        shadowOf(entries).populateItems();
        System.out.println(main.getString(R.string.app_name) + ", start screen:");
        for (int i = 0; i < entries.getChildCount(); i++) {
            System.out.println("  " + text(entries.getChildAt(i), R.id.default_text_view));
        }
        System.out.println("  [Info] [Share] [Email]");
        String tv = System.getProperty("tv", "");
        if (tv.isEmpty()) {
            return;
        }
        String[] address = tv.split(":");
        String type = address.length > 2 && address[2].equals("v1") ? "_androidtvremote._tcp." : "_androidtvremote2._tcp.";

        entries.performItemClick(entries.getChildAt(1), 1, 1);
        SearchTv search = Robolectric.buildActivity(SearchTv.class, shadowOf(main).getNextStartedActivity()).setup().get();
        HostNetwork.wifi(search, true);
        HostNetwork.reportTv(search, "Philips TV", type, address[0], Integer.parseInt(address[1]));
        ListView tvs = search.findViewById(R.id.list_product);
        shadowOf(tvs).populateItems();
        System.out.println("Smart TVs found: " + text(tvs.getChildAt(0), R.id.txt_pdt_name) + " (" + type + ")");
        tvs.performItemClick(tvs.getChildAt(0), 0, 0);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        Intent remote = null;
        AlertDialog answered = null;
        while (remote == null) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if ("Connection Fail".equals(ShadowToast.getTextOfLatestToast())) {
                System.out.println("Toast: Connection Fail");
                return;
            }
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != answered) {
                answered = (AlertDialog) ShadowDialog.getLatestDialog();
                System.out.print("Enter Pairing Code From Your TV: ");
                System.out.flush();
                String code = input.readLine();
                ((EditText) TestViews.find(answered.getWindow().getDecorView(), v -> v instanceof EditText))
                        .setText(code == null ? "" : code);
                answered.getButton(code == null ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
            }
            remote = shadowOf(search).getNextStartedActivity();
        }
        RemoteInput keys = Robolectric.buildActivity(RemoteInput.class, remote).setup().get();
        System.out.println("Remote open. Type a key a line (e.g. Volume_Up, Power, OK, Navigate_Left, seven):");
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            int id = keys.getResources().getIdentifier(line.trim(), "id", keys.getPackageName());
            View key = id == 0 ? null : keys.findViewById(id);
            if (key == null) {
                System.out.println("No key " + line.trim());
            } else {
                key.performClick();
                System.out.println("Pressed " + line.trim());
            }
        }
        Thread.sleep(1000);
    }
}
