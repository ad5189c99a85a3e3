/*
 * Holds the address of one discovered device: its service name, IP, port and NSD service type.
 * SearchTv fills it from a resolved service and reads the public fields directly. The getters and
 * setters expose the same fields.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

public class DeviceInfo {
    public String mDeviceName;
    public String mDeviceIp;
    public int mDevicePort;
    /**
     * The NSD service type string. SearchTv compares it with the androidtvremote2 type to choose
     * the last argument of connect.
     */
    public String mDeviceService;

    public DeviceInfo(String device_name,String ip,int port,String service){
        mDeviceName=device_name;
        mDeviceIp=ip;
        mDevicePort=port;
        mDeviceService=service;
    }

    public String getmDeviceName() {
        return mDeviceName;
    }

    public String getmDeviceIp() {
        return mDeviceIp;
    }

    public int getmDevicePort() {
        return mDevicePort;
    }

    public String getmDeviceService() {
        return mDeviceService;
    }

    public void setmDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public void setmDeviceIp(String mDeviceIp) {
        this.mDeviceIp = mDeviceIp;
    }

    public void setmDevicePort(int mDevicePort) {
        this.mDevicePort = mDevicePort;
    }

    public void setmDeviceService(String mDeviceService) {
        this.mDeviceService = mDeviceService;
    }
}
