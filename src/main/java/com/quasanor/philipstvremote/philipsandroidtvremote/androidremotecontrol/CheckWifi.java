/*
 * Shows one padded text view telling the user the TV cannot be reached and what to check before
 * searching again.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when Wi-Fi drops or the TV stops answering on its port.
 */
public class CheckWifi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so this screen needs no layout resource.
        TextView message = new TextView(this);
        message.setPadding(48, 48, 48, 48);
        message.setText("Your TV is not reachable.\n\nCheck that Wi-Fi is on and that the phone and the TV are on the same network, then search again.");
        setContentView(message);
    }
}
