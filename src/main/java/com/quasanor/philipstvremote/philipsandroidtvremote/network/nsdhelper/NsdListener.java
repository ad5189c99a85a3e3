package com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper;

/**
 * What an NsdHelper reports. Calls come on the thread that NsdManager or the helper's timer uses,
 * not necessarily the main thread.
 */
public interface NsdListener {
    void onNsdRegistered(NsdService nsdService);

    /** Discovery was stopped after its timeout. */
    void onNsdDiscoveryFinished();

    void onNsdServiceFound(NsdService nsdService);

    void onNsdServiceResolved(NsdService nsdService);

    void onNsdServiceLost(NsdService nsdService);

    void onNsdError(String errorMessage, int errorCode, String serviceName);
}
