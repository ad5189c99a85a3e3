/*
 * Probes the configured ports of one host with plain TCP connects, each limited by the timeout.
 * doScan() starts a new thread that tries the ports in order, posts each result to the main looper
 * as it comes, then posts onFinished() with the open ports. Since posts to one Handler run in
 * order, onFinished() always comes after every onResult().
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.network.networktools;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells which ports of a host accept a TCP connection. The probes run on a background thread;
 * results are delivered on the main thread.
 */
public class PortScan {

    public interface PortListener {
        void onResult(int port, boolean open);

        void onFinished(ArrayList<Integer> openPorts);
    }

    private final InetAddress mAddress;
    private final List<Integer> mPorts = new ArrayList<>();
    /**
     * Per port; a scan takes up to ports times this value, one second for the single port
     * setPort() leaves.
     */
    private int mTimeOutMillis = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PortScan(InetAddress address) {
        mAddress = address;
    }

    public static PortScan onAddress(String address) throws UnknownHostException {
        // A host name is looked up here, on the caller's thread.
        return new PortScan(InetAddress.getByName(address));
    }

    public PortScan setTimeOutMillis(int timeOutMillis) {
        mTimeOutMillis = timeOutMillis;
        return this;
    }

    public PortScan setPort(int port) {
        // Replaces any earlier port, so a scan covers exactly the last port set.
        mPorts.clear();
        mPorts.add(port);
        return this;
    }

    /** A TCP connect is the only probe this class makes. */
    public PortScan setMethodTCP() {
        return this;
    }

    public PortScan doScan(final PortListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled on the scan thread and handed over only in the final post.
                final ArrayList<Integer> openPorts = new ArrayList<>();
                for (final int port : mPorts) {
                    final boolean open = isOpen(port);
                    if (open) {
                        openPorts.add(port);
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(port, open);
                        }
                    });
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(openPorts);
                    }
                });
            }
        }).start();
        return this;
    }

    private boolean isOpen(int port) {
        try (Socket socket = new Socket()) {
            // Refused, unreachable and timed-out connections all count as closed; the socket is
            // closed either way.
            socket.connect(new InetSocketAddress(mAddress, port), mTimeOutMillis);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
