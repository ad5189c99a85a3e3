/*
 * Wraps NsdManager: registerService() advertises a name and type on a free port, and
 * startDiscovery() searches one type, forwards found and lost services to the NsdListener and
 * stops itself after the timeout. With auto-resolve on, each found service is queued and resolved
 * one after another, every resolve callback starting the next. The timeout is posted to the main
 * looper, so stopping discovery and onNsdDiscoveryFinished() run there.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Network service discovery over Android's NsdManager: registers a service, discovers one service
 * type for a limited time, and resolves each service found, one at a time, when auto-resolve is on.
 */
public class NsdHelper {
    private static final String TAG = "NsdHelper";

    private final NsdManager mNsdManager;
    private final NsdListener mNsdListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Services waiting for their turn; guarded by the synchronized resolve methods.
     */
    private final Queue<NsdServiceInfo> mResolveQueue = new ArrayDeque<>();
    private boolean mLogEnabled;
    private boolean mAutoResolveEnabled = true;
    /**
     * True while a resolve is outstanding; a new service then only joins the queue.
     */
    private boolean mResolving;
    /**
     * Default 15 seconds.
     */
    private long mDiscoveryTimeoutMs = 15000;
    private NsdManager.DiscoveryListener mDiscoveryListener;

    public NsdHelper(Context context, NsdListener nsdListener) {
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        mNsdListener = nsdListener;
    }

    public void setLogEnabled(boolean logEnabled) {
        mLogEnabled = logEnabled;
    }

    public void setAutoResolveEnabled(boolean autoResolveEnabled) {
        mAutoResolveEnabled = autoResolveEnabled;
    }

    public void setDiscoveryTimeout(int seconds) {
        // Example: 30 seconds becomes 30000 ms.
        mDiscoveryTimeoutMs = seconds * 1000L;
    }

    /**
     * Advertises this device as serviceName of serviceType, on a port that is free at this moment.
     */
    public void registerService(String serviceName, String serviceType) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(serviceName);
        info.setServiceType(serviceType);
        // Port 0 asks the system for any free port; the socket closes right after, so nothing
        // listens on the registered port.
        try (ServerSocket socket = new ServerSocket(0)) {
            info.setPort(socket.getLocalPort());
        } catch (IOException e) {
            // The error goes to the listener and no registration is attempted.
            mNsdListener.onNsdError("No free port to register on", NsdManager.FAILURE_INTERNAL_ERROR, serviceName);
            return;
        }
        // The outcome arrives through the registration listener callbacks.
        mNsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, new NsdManager.RegistrationListener() {
            @Override
            public void onServiceRegistered(NsdServiceInfo registered) {
                log("Registered " + registered.getServiceName());
                mNsdListener.onNsdRegistered(new NsdService(registered));
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo failed, int errorCode) {
                mNsdListener.onNsdError("Registration failed", errorCode, failed.getServiceName());
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo unregistered) {
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo failed, int errorCode) {
                mNsdListener.onNsdError("Unregistration failed", errorCode, failed.getServiceName());
            }
        });
    }

    /**
     * Looks for services of serviceType until the discovery timeout, then stops and reports
     * onNsdDiscoveryFinished.
     */
    public void startDiscovery(final String serviceType) {
        // Kept in a field because stopServiceDiscovery() needs the same listener object.
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String type) {
                log("Discovery started: " + type);
            }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                log("Found " + info.getServiceName());
                // Reported before resolution; host and port come later with
                // onNsdServiceResolved().
                mNsdListener.onNsdServiceFound(new NsdService(info));
                if (mAutoResolveEnabled) {
                    resolve(info);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
                mNsdListener.onNsdServiceLost(new NsdService(info));
            }

            @Override
            public void onDiscoveryStopped(String type) {
                log("Discovery stopped: " + type);
            }

            @Override
            public void onStartDiscoveryFailed(String type, int errorCode) {
                mNsdListener.onNsdError("Discovery failed to start", errorCode, type);
            }

            @Override
            public void onStopDiscoveryFailed(String type, int errorCode) {
                mNsdListener.onNsdError("Discovery failed to stop", errorCode, type);
            }
        };
        mNsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        // The timer starts when discovery is requested, not when onDiscoveryStarted() fires.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNsdManager.stopServiceDiscovery(mDiscoveryListener);
                // Reported after the stop request whether or not stopping succeeds; a failed stop
                // also reaches onNsdError().
                mNsdListener.onNsdDiscoveryFinished();
            }
        }, mDiscoveryTimeoutMs);
    }

    /** NsdManager resolves one service at a time: the others wait in the queue. */
    private synchronized void resolve(NsdServiceInfo info) {
        mResolveQueue.add(info);
        // Example: three services found at once; the first starts resolving and the other two
        // wait.
        if (!mResolving) {
            resolveNext();
        }
    }

    private synchronized void resolveNext() {
        NsdServiceInfo next = mResolveQueue.poll();
        // Cleared when the queue is empty, so the next found service starts resolving at once.
        mResolving = next != null;
        if (next == null) {
            return;
        }
        mNsdManager.resolveService(next, new NsdManager.ResolveListener() {
            @Override
            public void onServiceResolved(NsdServiceInfo resolved) {
                log("Resolved " + resolved.getServiceName() + " at " + resolved.getHost() + ":" + resolved.getPort());
                mNsdListener.onNsdServiceResolved(new NsdService(resolved));
                // Success moves on to the next queued service.
                resolveNext();
            }

            @Override
            public void onResolveFailed(NsdServiceInfo failed, int errorCode) {
                mNsdListener.onNsdError("Resolve failed", errorCode, failed.getServiceName());
                // Failure also moves on, so one bad service does not stall the rest of the queue.
                resolveNext();
            }
        });
    }

    private void log(String message) {
        // Debug lines appear only after setLogEnabled(true).
        if (mLogEnabled) {
            Log.d(TAG, message);
        }
    }
}
