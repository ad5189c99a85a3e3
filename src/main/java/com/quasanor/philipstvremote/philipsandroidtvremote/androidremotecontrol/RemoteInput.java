/*
 * Turns the screen into a remote control for an Android TV. Each button sends one Android KeyEvent
 * key code through AndroidTVManager.sendKeyPress and then buzzes the phone. The TV's ip and port
 * come from the launching intent. A wifi receiver, registered in onResume and removed in onPause,
 * probes that port and opens CheckWifi when the port is closed or wifi drops. Most buttons also
 * raise the shared pressCount, which shows an interstitial ad once. Three buttons switch between
 * the VCP, keypad, trackpad and roundNav panels, and a dialog after ten seconds can save a
 * preference and start the in-app review flow.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.philipsandroidtvremote.ads.GoogleAdMob;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.TrackpadView;
import com.quasanor.philipstvremote.philipsandroidtvremote.network.networktools.PortScan;
import com.quasanor.philipstvremote.remotecontrol.MainActivity;

import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Click listeners, the timer and the wifi receiver (registered without a handler) run on the main
 * thread, so the fields they share, such as pressCount and count, are only changed from that
 * thread.
 */
public class RemoteInput extends AppCompatActivity {

    /**
     * Filled from the launching intent's extras "ip", "port" and "service" in onCreate. With no
     * extras, mIp stays null and mPort stays 0. Only the wifi receiver's port probe reads mIp and
     * mPort here.
     */
    String mIp, mService;
    int mPort, pressCount;

    /**
     * count[0] holds More's state. At 1, the next More press hides the panels and shows the
     * trackpad, then sets it to 0. At 0, More brings VCP back. DialPad resets it to 1.
     */
    private final int[] count = {1};
    /**
     * haverate is set from preferences in onCreate before the timer that unboxes it starts.
     * navigation is the nav button's own toggle and starts false, so the first nav press shows VCP
     * and the second shows roundNav.
     */
    Boolean haverate, navigation = false;
    /**
     * Created in onCreate. It both requests the ReviewInfo and later launches the flow with it in
     * reviewManagement.
     */
    ReviewManager manager;
    private ReviewInfo reviewInfo;
    /**
     * Obtained from the system service in onCreate. It is null before then, so vibrate() must not
     * run earlier.
     */
    public Vibrator mVibrator;

    private TrackpadView mTrackpad;

    /**
     * This is the instance whose interstitial is prepared in onCreate, and every counting handler
     * shows the ad through it. The banner comes from a separate GoogleAdMob instance.
     */
    private GoogleAdMob mGoogleAdMob;

    /**
     * Forwards every key code the trackpad reports straight to the TV. Unlike the buttons, it
     * neither vibrates nor counts toward pressCount.
     */
    private final TrackpadView.Listener mTrackpadListener = new TrackpadView.Listener() {
        @Override
        public void onTrackpadEvent(int keyCode) {
            AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(keyCode);
        }
    };

    /**
     * Reacts to wifi state changes while the activity is resumed. It probes the TV's port and, on
     * disconnect, tears down the TV connection and sends the user to CheckWifi.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only NETWORK_STATE_CHANGED_ACTION. That broadcast is sticky, so
            // the last one is delivered on every registerReceiver call, and each onResume
            // therefore triggers one probe.
            String action = intent.getAction();
            Log.v(">>>broadcastReceiver", "change");
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                boolean connected = networkInfo.isConnected();
                Log.v(">>>broadcastReceiver1", "change");
                // The TCP probe of mIp:mPort with a 1000 ms timeout runs on every wifi state
                // change, connected or not.
                try {
                    PortScan.onAddress(mIp)
                            .setTimeOutMillis(1000)
                            .setPort(mPort)
                            .setMethodTCP()
                            .doScan(new PortScan.PortListener() {
                                @Override
                                public void onResult(int port, boolean isOpen) {
                                    // An open port is only logged. Nothing else changes.
                                    if (isOpen) {
                                        Log.v(">>>open", mIp + ">>>" + port);
                                    } else {
                                        // A closed port opens CheckWifi even while wifi reports
                                        // connected.
                                        Intent checkWifi = new Intent(RemoteInput.this, CheckWifi.class);
                                        startActivity(checkWifi);
                                    }
                                }
                                @Override
                                public void onFinished(ArrayList<Integer> openPorts) {
                                }
                            });
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                // This check does not wait for the probe. When wifi drops, CheckWifi can be
                // started both here and again from the probe's closed-port result.
                if (!connected) {
                    AndroidTVManager.getInstance(RemoteInput.this).disconnect();
                    AndroidTVManager.getInstance(null);
                    Intent checkWifi = new Intent(RemoteInput.this, CheckWifi.class);
                    startActivity(checkWifi);
                }
            }
        }
    };

    /**
     * Registering here and unregistering in onPause keeps the two calls paired one-to-one, so
     * unregisterReceiver never runs for a receiver that is not registered.
     */
    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, filter);
        super.onResume();
    }

    /**
     * Sets up ads, reads the connection target and the review preference, starts the review
     * request and the ten-second timer, and then wires every button. Listener wiring order matters
     * only for Navigate_Right, whose later listener wins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_smart_tv_fragment);
        mGoogleAdMob = new GoogleAdMob(this, this);
        mGoogleAdMob.createAdmobInterstitionalAds();
        // Reset on every onCreate, so a recreated activity shows the interstitial again after five
        // more counted presses.
        pressCount = 1;
        new GoogleAdMob(this, this).googleSmallBannerAds();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mIp = extras.getString("ip");
            mPort = extras.getInt("port");
            mService = extras.getString("service");
        }
        // The file "haverate" and key "buffer1" must match what showWorkingDialog writes, or the
        // dialog will keep coming back.
        SharedPreferences buffer = getSharedPreferences("haverate", MODE_PRIVATE);
        // Read once. A "never" answer later in the same session writes the preference but not this
        // field, which matters little because the timer fires only once.
        haverate = buffer.getBoolean("buffer1", false);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        new SharedPrefrenceRecord(this, this).setDeviceConnected();

        mTrackpad = findViewById(R.id.trackpad);
        mTrackpad.setListener(mTrackpadListener);

        manager = ReviewManagerFactory.create(this);
        // The request completes later. reviewInfo stays null until it succeeds, and until then
        // reviewManagement launches nothing.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    Log.v(">>>>>>myTag", "Review can be requested");
                    reviewInfo = task.getResult();
                } else {
                    Log.v(">>>>>>myTag", "error");
                }
            }
        });
        // Ask whether the remote works after ten seconds, unless the user already answered
        new CountDownTimer(10000, 20000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // Any exception from building or showing the dialog is swallowed, for example if
                // the activity has already finished. In that case the dialog just does not appear.
                try {
                    if (!haverate){
                        showWorkingDialog();
                    }
                } catch (Exception ignored) {
                }
            }
        }.start();

        // Each counting handler below repeats the same sequence: increment, check for 6, send the
        // key, vibrate. A change to the threshold or the ad call must be made in every copy. The
        // ad call comes before the key send.
        findViewById(R.id.Navigate_Right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pressCount starts at 1 and is only ever incremented, so the interstitial shows on
                // exactly the fifth counted press (1 + 5 = 6) and never again until onCreate runs.
                // Power and the digit keys do not count toward it.
                pressCount = pressCount + 1;
                Log.v(">>>>", ">>>>" + pressCount);
                // The test is == rather than >=, so presses after the sixth never match again
                // while pressCount keeps growing.
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                // The key is still sent on the press that shows the ad, so that press is not lost.
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                vibrate();
            }
        });
        // right_button sends the same key as Navigate_Right and shares pressCount, so presses on
        // either one count toward the same threshold.
        findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                Log.v(">>>>", ">>>>" + pressCount);
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                vibrate();
            }
        });
        // OK and ok_button both map to KEYCODE_DPAD_CENTER, the select action of the d-pad.
        findViewById(R.id.OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER);
                vibrate();
            }
        });
        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER);
                vibrate();
            }
        });
        // The up, left and down pairs follow the same pattern as right: two views per direction,
        // one key code and one shared counter.
        findViewById(R.id.Navigate_Up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_UP);
                vibrate();
            }
        });
        findViewById(R.id.up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_UP);
                vibrate();
            }
        });
        findViewById(R.id.Navigate_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT);
                vibrate();
            }
        });
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT);
                vibrate();
            }
        });
        findViewById(R.id.Navigate_Down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN);
                vibrate();
            }
        });
        findViewById(R.id.down_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN);
                vibrate();
            }
        });
        // KEYCODE_BACK goes to the TV. It does not trigger this activity's own onBackPressed.
        findViewById(R.id.Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_BACK);
                vibrate();
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_HOME);
                vibrate();
            }
        });
        // Volume_Up is the only handler that logs the counter after the ad check rather than
        // before it.
        findViewById(R.id.Volume_Up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                Log.v(">>>", ">>>ValueIs" + pressCount);
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_VOLUME_UP);
                vibrate();
            }
        });
        findViewById(R.id.Volume_Down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_VOLUME_DOWN);
                vibrate();
            }
        });
        findViewById(R.id.Power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_POWER);
                vibrate();
            }
        });
        findViewById(R.id.Channel_Up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_CHANNEL_UP);
                vibrate();
            }
        });
        findViewById(R.id.Channel_Down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_CHANNEL_DOWN);
                vibrate();
            }
        });
        findViewById(R.id.Mute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MUTE);
                vibrate();
            }
        });
        // Each digit view maps one-to-one to KEYCODE_0 through KEYCODE_9 and sends only that key,
        // with vibration.
        findViewById(R.id.one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_1);
                vibrate();
            }
        });
        findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_2);
                vibrate();
            }
        });
        findViewById(R.id.three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_3);
                vibrate();
            }
        });
        findViewById(R.id.four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_4);
                vibrate();
            }
        });
        findViewById(R.id.five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_5);
                vibrate();
            }
        });
        findViewById(R.id.six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_6);
                vibrate();
            }
        });
        findViewById(R.id.seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_7);
                vibrate();
            }
        });
        findViewById(R.id.eight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_8);
                vibrate();
            }
        });
        findViewById(R.id.nine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_9);
                vibrate();
            }
        });
        findViewById(R.id.zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_0);
                vibrate();
            }
        });
        findViewById(R.id.Menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MENU);
                vibrate();
            }
        });
        // TvAv sends KEYCODE_TV.
        findViewById(R.id.TvAv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_TV);
                vibrate();
            }
        });
        // The five media buttons send the standard KEYCODE_MEDIA_* codes: previous, rewind,
        // play/pause, fast-forward and next.
        findViewById(R.id.Previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                vibrate();
            }
        });
        findViewById(R.id.Rewind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_REWIND);
                vibrate();
            }
        });
        findViewById(R.id.Play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                vibrate();
            }
        });
        findViewById(R.id.fast_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
                vibrate();
            }
        });
        findViewById(R.id.Next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_NEXT);
                vibrate();
            }
        });
        // A view keeps only one click listener, so this replaces the Navigate_Right listener set
        // earlier. Both send the same key and count toward pressCount the same way.
        findViewById(R.id.Navigate_Right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressCount = pressCount + 1;
                if (pressCount == 6) {
                    mGoogleAdMob.showGoogleAdMobNew(RemoteInput.this);
                }
                AndroidTVManager.getInstance(RemoteInput.this).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                vibrate();
            }
        });
        // Switches between keypad and VCP and always hides the trackpad and roundNav. It resets
        // count[0] to 1 so that the next More press shows the trackpad. It does not change
        // navigation.
        findViewById(R.id.DialPad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrate();
                // The choice rests only on VCP's visibility. With VCP showing, it switches to the
                // keypad. With the keypad, trackpad or roundNav showing, it switches to VCP.
                if (findViewById(R.id.VCP).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.VCP).setVisibility(View.GONE);
                    findViewById(R.id.keypad).setVisibility(View.VISIBLE);
                    findViewById(R.id.trackpad).setVisibility(View.GONE);
                    findViewById(R.id.roundNav).setVisibility(View.GONE);
                    count[0] = 1;
                } else {
                    findViewById(R.id.VCP).setVisibility(View.VISIBLE);
                    findViewById(R.id.keypad).setVisibility(View.GONE);
                    findViewById(R.id.trackpad).setVisibility(View.GONE);
                    findViewById(R.id.roundNav).setVisibility(View.GONE);
                    count[0] = 1;
                }
            }
        });
        // The nav button follows its own navigation flag, not what is currently visible. For
        // example, nav (false to true) shows VCP, More then shows the trackpad, and the next nav
        // press (true to false) shows roundNav rather than VCP.
        findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (navigation) {
                    navigation = false;
                    findViewById(R.id.VCP).setVisibility(View.GONE);
                    findViewById(R.id.trackpad).setVisibility(View.GONE);
                    findViewById(R.id.keypad).setVisibility(View.GONE);
                    findViewById(R.id.roundNav).setVisibility(View.VISIBLE);
                } else {
                    navigation = true;
                    findViewById(R.id.VCP).setVisibility(View.VISIBLE);
                    findViewById(R.id.trackpad).setVisibility(View.GONE);
                    findViewById(R.id.keypad).setVisibility(View.GONE);
                    findViewById(R.id.roundNav).setVisibility(View.GONE);
                }
                vibrate();
            }
        });
        // Starting from count[0] = 1, the first More press shows the trackpad and the second
        // returns to VCP. The VCP branch leaves the keypad alone. It is already hidden there,
        // because reaching 0 goes through the other branch, which hides it, and DialPad, the only
        // handler that shows the keypad, resets count to 1.
        findViewById(R.id.More).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count[0] == 0) {
                    findViewById(R.id.VCP).setVisibility(View.VISIBLE);
                    findViewById(R.id.roundNav).setVisibility(View.GONE);
                    findViewById(R.id.trackpad).setVisibility(View.GONE);
                    count[0] = 1;
                } else {
                    findViewById(R.id.VCP).setVisibility(View.GONE);
                    findViewById(R.id.keypad).setVisibility(View.GONE);
                    findViewById(R.id.roundNav).setVisibility(View.GONE);
                    findViewById(R.id.trackpad).setVisibility(View.VISIBLE);
                    count[0] = 0;
                }
                vibrate();
            }
        });
    }
    private boolean mVibrationOngoing = false;

    /**
     * Gives a 100 ms buzz through the vibrator obtained in onCreate. Every key button and panel
     * switch calls it.
     */
    private void vibrate() {
        if (!mVibrationOngoing) {
            mVibrator.vibrate(100);
            mVibrationOngoing = false;
        }
    }

    /**
     * Pairs with the registration in onResume, so wifi changes are ignored while the activity is
     * not in the foreground.
     */
    @Override
    protected void onPause() {
        unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Opens the in-app review flow with the ReviewInfo fetched in onCreate, once that request has
     * succeeded. Its completion is only logged, whether or not a review was left.
     */
    public void reviewManagement() {
        // If the review request from onCreate failed or has not finished yet, for example when
        // "never" is tapped within moments of launch, no review flow starts.
        if (reviewInfo == null) {
            return;
        }
        Task<Void> flow = manager.launchReviewFlow(RemoteInput.this, reviewInfo);
        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.v(">>>>>>myTag", "Review process completed");
            }
        });
    }

    /**
     * super finishes this activity, and then a MainActivity is started with an intent that sets no
     * flags.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * Builds the "Is your Remote Working?" dialog from dialog_smart. It is called only from the
     * timer, and only when the saved preference is still false.
     */
    public void showWorkingDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as the parent only so the inflated layout gets proper layout
        // params. With false, the view is not attached until the dialog uses it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_smart, viewGroup, false);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle("Is your Remote Working?");
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Rate later only dismisses. The preference stays false, so the dialog appears again ten
        // seconds after the next onCreate.
        TextView rateLater = dialogView.findViewById(R.id.dialog_rating_button_rate_later);
        rateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Writes buffer1 = true, which stops future dialogs, then starts the review flow and
        // closes the dialog. apply updates the in-memory preferences at once and writes to disk in
        // the background.
        TextView neverRate = dialogView.findViewById(R.id.dialog_rating_button_never_rate);
        neverRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences buffer = getSharedPreferences("haverate", MODE_PRIVATE);
                SharedPreferences.Editor editor = buffer.edit();
                editor.putBoolean("buffer1", true);
                editor.apply();
                reviewManagement();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }
}
