package com.quasanor.philipstvremote.philipsandroidtvremote.network.nsdhelper;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

/**
 * A network service as found or resolved. Host and port are known only once it is resolved.
 */
public class NsdService {
    private final NsdServiceInfo mInfo;

    public NsdService(NsdServiceInfo info) {
        mInfo = info;
    }

    public String getName() {
        return mInfo.getServiceName();
    }

    public String getType() {
        return mInfo.getServiceType();
    }

    public InetAddress getHost() {
        return mInfo.getHost();
    }

    public String getHostName() {
        return getHost() == null ? null : getHost().getHostName();
    }

    public String getHostIp() {
        return getHost() == null ? null : getHost().getHostAddress();
    }

    public int getPort() {
        return mInfo.getPort();
    }
}
