/*
 * The host's network, for the tests and the start launcher: the Wi-Fi state broadcasts that
 * Android sends, and TVs that Android's network service discovery reports, through Robolectric's
 * own ShadowNsdManager (it stands in for the multicast network).
 */
package com.quasanor.philipstvremote.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostNetwork {
    private HostNetwork() {
    }

    public static void wifi(Context context, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        ShadowLooper.idleMainLooper();
    }

    /** Reports a TV as found by a discovery of its service type, then as resolved to host:port. */
    public static void reportTv(Context context, String name, String type, String host, int port)
            throws UnknownHostException {
        NsdManager nsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName(name);
        found.setServiceType(type);
        for (NsdManager.DiscoveryListener listener : shadowOf(nsd).getDiscoveryListeners(type)) {
            listener.onServiceFound(found);
        }
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(name);
        resolved.setServiceType(type);
        resolved.setHost(InetAddress.getByName(host));
        resolved.setPort(port);
        for (NsdManager.ResolveListener listener : shadowOf(nsd).getResolveListeners(found)) {
            listener.onServiceResolved(resolved);
        }
        ShadowLooper.idleMainLooper();
    }
}
