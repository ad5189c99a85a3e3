/*
 * Finds TVs on the local network with NSD, lists them, and starts a connection when one is tapped.
 * Each resume creates a fresh list and adapter, registers a Wi-Fi state receiver and wires the add
 * button. A connected network or the button calls scan, which starts discovery for two service
 * types through one shared NsdListener. Resolved services are appended as rows on the main thread.
 * A tap connects through the AndroidTVManager singleton, whose listener may ask for a pairing code
 * in a dialog; on success it opens RemoteInput with the device's IP, port and service type.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.philipsandroidtvremote.ads.GoogleAdMob;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager;
import com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper.NsdHelper;
import com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper.NsdListener;
import com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper.NsdService;
import com.quasanor.philipstvremote.remotecontrol.LgActivity;
import com.quasanor.philipstvremote.remotecontrol.MainActivity;

import java.util.ArrayList;

public class SearchTv extends AppCompatActivity {

    private GoogleAdMob mGoogleAdMob;
    NsdHelper nsdHelper;
    NsdHelper nsdHelper1;

    ListView listView;
    ArrayList<SaveSmartWord> remote;
    Boolean checkError = false;

    Boolean haverate;
    private AlertDialog pairingCodeDialog;
    public static int i ;
    private Intent mIntent;
    SaveSmartWordAdapter remoteListAdapter;

    /**
     * Rescans when Wi-Fi reports connected and opens CheckWifi otherwise. It is registered in
     * onResume and unregistered in onPause. It runs on the main thread, so onResume has already
     * built the adapter that scan uses before it fires.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.isConnected()) {
                    scan();
                }else{
                    Intent intent1 = new Intent(SearchTv.this,CheckWifi.class);
                    startActivity(intent1);

                }


            }

        }
    };

    /**
     * Both NsdHelper instances share this listener, so results for either service type land in the
     * same list. Every UI change is posted to the main looper so the list, adapter and views are
     * touched only on the UI thread.
     */
    NsdListener mNsdListener = new NsdListener() {

        @Override
        public void onNsdRegistered(NsdService nsdService) {
            Log.v(">>>>>onNsdRegistered", nsdService.getHost() + ":" + nsdService.getHostIp());
        }

        @Override
        public void onNsdDiscoveryFinished() {
            Log.v(">>>>>onNsdFinished","onNsdDiscoveryFinished");

            // Whichever helper finishes shows the add button again and hides the progress
            // indicator.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.add).setVisibility(View.VISIBLE);
                    findViewById(R.id.progress).setVisibility(View.GONE);
                        remoteListAdapter.notifyDataSetChanged();
                    }

            });

        }

        @Override
        public void onNsdServiceFound(NsdService nsdService) {
            Log.v(">>>>>nsdFound",nsdService.getHostName()+"");
        }

        @Override
        public void onNsdServiceResolved(NsdService nsdService) {
            Log.v(">>>>>nsdResolved(",nsdService.getHost()+":"+nsdService.getHostIp());

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Appends without de-duplication. The row text is the service name, and the
                    // DeviceInfo keeps the host IP, port and type. The first result hides text and
                    // shows text1.
                    remote.add(new SaveSmartWord(nsdService.getName(), new DeviceInfo(nsdService.getName(), nsdService.getHostIp(), nsdService.getPort(), nsdService.getType()),RemoteInput.class));
                    findViewById(R.id.text).setVisibility(View.GONE);
                    findViewById(R.id.text1).setVisibility(View.VISIBLE);
                    remoteListAdapter.notifyDataSetChanged();
                }

            });
        }

        @Override
        public void onNsdServiceLost(NsdService nsdService) {
            // Lost services stay in the list; only the add button comes back.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.add).setVisibility(View.VISIBLE);
                }

            });
        }

        @Override
        public void onNsdError(String s, int i, String s1) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.add).setVisibility(View.VISIBLE);
                }

            });
        }
    };

    protected void onResume() {
        super.onResume();
        // A new list on each resume. setUpDeviceList() must run after this line so the
        // adapter it builds wraps this list and not the previous one.
        remote = new ArrayList<>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(this.broadcastReceiver, intentFilter);
        // A manual scan swaps the add button for the progress view. onNsdDiscoveryFinished,
        // onNsdServiceLost or onNsdError shows the button again.
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scan();
                findViewById(R.id.add).setVisibility(View.GONE);
                findViewById(R.id.progress).setVisibility(View.VISIBLE);

            }
        });
        setUpDeviceList();

    }

    /**
     * Sets only the layout, the ad helper and the IR button. The device list and receiver are set
     * up in onResume.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_smart);


        mGoogleAdMob = new GoogleAdMob(this, this);
        Button iRButton = findViewById(R.id.connectIR);
        iRButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SearchTv.this, LgActivity.class);
                SearchTv.this.startActivity(intent);
            }
        });

    }

    /**
     * Builds the adapter over the current remote list and attaches the tap handler. scan clears
     * and refills that same list, so remote and remoteListAdapter are replaced together.
     */
    private void setUpDeviceList() {
        remoteListAdapter = new SaveSmartWordAdapter(this, this.remote, R.layout.remote_list_item);
        listView = findViewById(R.id.list_product);
        listView.setAdapter(remoteListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                checkError = true;
                 final DeviceInfo deviceInfo = remote.get(position).retrieveDviceInfo();

                // The resolved type picks the last argument of connect. "_androidtvremote2._tcp."
                // or "._androidtvremote2._tcp" passes true; any other type, such as
                // "_androidtvremote._tcp.", passes false.
                if(deviceInfo.mDeviceService.equals("_androidtvremote2._tcp.")||deviceInfo.mDeviceService.equals("._androidtvremote2._tcp")){
                    AndroidTVManager.getInstance(SearchTv.this).connect(deviceInfo.mDeviceIp,deviceInfo.mDevicePort,true);
                    Log.v(">>>>dev","1>>"+deviceInfo.mDeviceService);
                }else {
                    AndroidTVManager.getInstance(SearchTv.this).connect(deviceInfo.mDeviceIp, deviceInfo.mDevicePort, false);
                    Log.v(">>>>dev","2>>"+deviceInfo.mDeviceService);
                }

                // The listener is set on the same singleton right after connect. onConnected and
                // onConnectionFailed move to the UI thread before starting an activity or showing
                // a toast.
                AndroidTVManager.getInstance(SearchTv.this).setListener(new AndroidTVManager.ConnectionListener() {
                    @Override
                    public void onPinRequested() {
                        // showAndroidPairingCode posts to the UI thread itself, so this callback
                        // needs no wrapping.
                        showAndroidPairingCode();
                    }

                    @Override
                    public void onConnected() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                    mIntent = new Intent(SearchTv.this, RemoteInput.class);

                                    // RemoteInput receives the device as three extras: ip, port
                                    // and service.
                                    mIntent.putExtra("ip", deviceInfo.mDeviceIp);
                                    mIntent.putExtra("port", deviceInfo.mDevicePort);
                                    mIntent.putExtra("service", deviceInfo.mDeviceService);
                                    startActivity(mIntent);
                            }
                        });

                    }

                    @Override
                    public void onConnectionFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               AndroidTVManager.getInstance(SearchTv.this).disconnect();
                                Toast.makeText(SearchTv.this,"Connection Fail",Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });

            }
        });

    }
    /**
     * Starts MainActivity before super finishes this activity, so back leads to MainActivity.
     */
    public void onBackPressed() {

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            super.onBackPressed();


        }


    /**
     * Must stay paired with registerReceiver in onResume, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    protected void onPause() {
        unregisterReceiver(this.broadcastReceiver);
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for the code shown on the TV. The dialog is not cancelable, so it closes only through
     * Ok or cancel. Ok passes the text to setSecret and then hides the keyboard. Cancel hides the
     * keyboard and then disconnects.
     */
    public void showAndroidPairingCode() {
        runOnUiThread(new Runnable() {
            public void run() {
                final EditText editText = new EditText(SearchTv.this);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // AllCaps upper-cases letters as they are typed, so entering "ab12" sends "AB12".
                editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                editText.requestFocus();
                final InputMethodManager service = (InputMethodManager) SearchTv.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                SearchTv.this.pairingCodeDialog = new AlertDialog.Builder(SearchTv.this).setTitle("Enter Pairing Code From Your TV").setView(editText).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        AndroidTVManager.getInstance(SearchTv.this).setSecret(editText.getText().toString());
                        service.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        service.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        AndroidTVManager.getInstance(SearchTv.this).disconnect();
                    }
                }).create();
                // Showing a dialog on a finishing activity can throw BadTokenException, so in that
                // case both the dialog and the forced keyboard are skipped.
                if (!SearchTv.this.isFinishing()) {
                    SearchTv.this.pairingCodeDialog.show();
                    service.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
    }
    /**
     * Clears old results first so the list and hint views restart from empty. Two helpers are
     * created with the same listener, auto-resolve and a discovery timeout of 10, and each
     * registers an http service named "Chat". nsdHelper1 then searches for
     * "_androidtvremote._tcp." and nsdHelper for "_androidtvremote2._tcp.". Each call replaces
     * both helper fields with new instances.
     */
    public void scan() {
        remote.clear();
        remoteListAdapter.notifyDataSetChanged();
        findViewById(R.id.text).setVisibility(View.VISIBLE);
        findViewById(R.id.text1).setVisibility(View.GONE);
        nsdHelper1 = new NsdHelper(SearchTv.this, mNsdListener);
        nsdHelper1.setLogEnabled(true);
        nsdHelper1.setAutoResolveEnabled(true);
        nsdHelper1.setDiscoveryTimeout(10);
        nsdHelper1.registerService("Chat", "_http._tcp.");

        nsdHelper = new NsdHelper(SearchTv.this, mNsdListener);
        nsdHelper.setLogEnabled(true);
        nsdHelper.setAutoResolveEnabled(true);
        nsdHelper.setDiscoveryTimeout(10);
        nsdHelper.registerService("Chat", "_http._tcp.");

        nsdHelper1.startDiscovery("_androidtvremote._tcp.");
        nsdHelper.startDiscovery("_androidtvremote2._tcp.");
    }

}
