/*
 * Is the launcher screen. It starts the ad SDK, stores whether the device has an IR emitter and
 * lists three destinations. The IR flag, under key "nmmber" in the "IrC" preferences, decides
 * whether an interstitial object is made and whether the first list entry opens directly or
 * through ApplovinMax. Extra buttons show a how-to dialog, share a store link and start a support
 * email. checkAndSendLastFragmentString uses the "Activity" preferences and the pets table to
 * reopen TempleteActivity when a saved entry and at least one row exist.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.quasanor.philipstvremote.data.PetDbHelper;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.SaveSmartWord;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.SaveSmartWordAdapter;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.SearchTv;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * The order of the list sets the click indices: 0 is the IR model pages, 1 is the smart TV
     * search and 2 is the saved remotes.
     */
    ArrayList<SaveSmartWord> listItem = new ArrayList<SaveSmartWord>();
    static Boolean facebookAdClick = false;
    static Boolean googleAdClick = false;
    /**
     * Bounds for random in checkIrEmitter, which gets 2 or 3.
     */
    int min = 2, max = 3;
    Boolean checkError = false, haveIR;
    int random, adNumber, restoredText;
    Intent intent;
    SharedPreferences prefs1;
    ConsumerIrManager mIrManager;
    PetDbHelper mDbHelper;
    SQLiteDatabase db;
    ApplovinMax applovinMax;
    FBAds faceBookAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The mediation provider is set before initializeSdk, so the SDK starts with "max"
        // mediation.
        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(MainActivity.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        } );
        // If the emitter check throws, the flag is saved as false, so the device is treated as
        // having no emitter.
        try {
            checkIrEmitter();
        } catch (Exception e) {
            SharedPreferences.Editor pref = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE).edit();
            pref.putBoolean("nmmber", false);
            pref.apply();
        }

        // apply updates the in-memory preferences straight away, so this read sees the value
        // checkIrEmitter just wrote.
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);


        // Runs checkIrEmitter again and creates the interstitial only when the flag is false.
        AdsIntersitial();

        // The class stored with each entry is the activity that a click on it starts.
        listItem.add(new SaveSmartWord("Select Philips IR Model", R.drawable.ic_tv_black_24dp, LgActivity.class));
        listItem.add(new SaveSmartWord("Select Philips Smart TV", R.drawable.ic_baseline_wifi_24, SearchTv.class));
        listItem.add(new SaveSmartWord("My Saved Philips Remote", R.drawable.ic_save_black_24dp, TempleteActivity.class));

        SaveSmartWordAdapter gradeAdapter = new SaveSmartWordAdapter(this, listItem, R.layout.grade);
        final ListView listView = findViewById(R.id.gridview);
        listView.setAdapter(gradeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                checkError = true;
                Log.v(">>>>", ">>>>" + i);
                Class activityToLaunch = listItem.get(i).retrieveClassName();
                // Entries 1 and 2 always open directly. Entry 0 opens directly only when haveIR is
                // true.
                if (i == 1 || i == 2 || haveIR) {
                    intent = new Intent(MainActivity.this, listItem.get(i).retrieveClassName());
                    startActivity(intent);
                } else {
                    // This branch runs only when haveIR is false. AdsIntersitial created
                    // applovinMax under the same condition, so it is not null here.
                    applovinMax.ApplovinMaxShowInterstitial(activityToLaunch,checkError);
                }

            }


        });

        TextView info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainActivity.this);
                LinearLayout ll = new LinearLayout(MainActivity.this);
                ll.setOrientation(LinearLayout.VERTICAL);
                TextView howToUse = new TextView(MainActivity.this);
                howToUse.setText("How to Use:\n----------------------\n\nPoint Phone at TV.\n\nPress Power button and wait for TV to turn ON or OFF. \n\nIf your TV is turned ON by “Remote”, Select “Yes and enjoy.\n\nIf your TV is Not Turned ON by “Remote”, Select “No” and Try next Remote.\n\nTry same process until your TV responds.\n\nFor any enquiry feel free to Contact Us.");
                // setPadding takes raw pixels, so 114 px looks smaller on denser screens.
                howToUse.setPadding(114, 114, 114, 114);
                ll.addView(howToUse);
                dialog.setContentView(ll);
                dialog.show();
            }
        });


        // Sends the subject and the store link as plain text through the system chooser.
        MainActivity.this.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent sha = new Intent(android.content.Intent.ACTION_SEND);
                sha.setType("text/plain");
                sha.putExtra(android.content.Intent.EXTRA_SUBJECT, "LG TV Remote Control");
                String sAux = "http://play.google.com/store/apps/details?id=com.lge.app1";
                sha.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                MainActivity.this.startActivity(Intent.createChooser(sha, "Share via"));
            }
        });


        MainActivity.this.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "contact@support.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support for Remote");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser is opened only if some app handles mailto. Otherwise a toast says
                // that no email app is set up.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    MainActivity.this.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    Toast.makeText(MainActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Reopens TempleteActivity when the "" entry in "Activity" holds a value and the pets table
     * has rows. When the table is empty, it clears that entry and shows a toast.
     */
    public void checkAndSendLastFragmentString() {

        SharedPreferences prefs = getSharedPreferences("Activity", MODE_PRIVATE);
        String restoredText = prefs.getString("", null);
        Log.v("MainActivity", "This is the Activity " + restoredText);

        mDbHelper = new PetDbHelper(MainActivity.this);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "name"
        };

        // The selection is just the column name, so SQLite returns rows whose _id is non-zero and
        // not null, and the match on the column name ignores case.
        Cursor cursor = db.query(
                "pets",
                projection,
                "_ID",
                null,
                null,
                null,
                null);


        // Only the row count is needed, so the cursor and database are closed right after it is
        // read.
        int remoteCount = cursor.getCount();
        cursor.close();
        db.close();
        // Rows but no saved entry matches neither branch, and nothing happens.
        if (remoteCount > 0 && restoredText != null) {
            intent = new Intent(MainActivity.this, TempleteActivity.class);
            startActivity(intent);
        } else if (remoteCount == 0) {
            ActivityNull();
            Toast.makeText(this, "No Remote Found, Tap LG  ", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * A null value removes the "" key, so the next read in checkAndSendLastFragmentString returns
     * null.
     */
    public void ActivityNull() {
        SharedPreferences.Editor pref = MainActivity.this.getSharedPreferences("Activity", MODE_PRIVATE).edit();
        pref.putString("", null);
        pref.apply();
    }


    /**
     * Makes the stored flag true only when the IR service exists and reports an emitter. Otherwise
     * it ends false.
     */
    public void checkIrEmitter() {
        SharedPreferences prefss= MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE);
        Boolean storedIrFlag = prefss.getBoolean("nmmber", false);
        mIrManager = (ConsumerIrManager) MainActivity.this.getSystemService(CONSUMER_IR_SERVICE);
        // A stored true is first reset, so a flag left from an earlier run cannot survive if no
        // emitter is found now. The later apply with true is queued after it and wins.
        if (storedIrFlag) {
            SharedPreferences.Editor prefs1 = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE).edit();
            prefs1.putBoolean("nmmber", false);
            prefs1.apply();
        }

        if (mIrManager != null) {
            if (mIrManager.hasIrEmitter()) {
                SharedPreferences.Editor prefs1 = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE).edit();
                prefs1.putBoolean("nmmber", true);
                prefs1.apply();

            }
        } else {

                SharedPreferences.Editor pref = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE).edit();
                pref.putBoolean("nmmber", false);
                pref.apply();
                // nextInt((3 - 2) + 1) is nextInt(2), which gives 0 or 1, and adding min 2 gives 2
                // or 3.
                random = new Random().nextInt((max - min) + 1) + min;

        }


    }

    /**
     * Runs the emitter check again, reloads haveIR from preferences and creates and loads the
     * interstitial only for devices without IR, which is the case where item 0 needs it.
     */
    public void AdsIntersitial() {
        checkIrEmitter();
        SharedPreferences prefs2 = MainActivity.this.getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs2.getBoolean("nmmber", false);
        Log.v(">>>>", ">>>>" + haveIR);

        if (!haveIR) {
            applovinMax = new ApplovinMax(MainActivity.this);
            applovinMax.ApplovinMaxCreateInterstitial(MainActivity.this);
        }


    }


}
