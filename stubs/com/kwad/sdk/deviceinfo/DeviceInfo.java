// Stand-in for the Kuaishou SDK class DeviceInfo (only the members the tree uses).
package com.kwad.sdk.deviceinfo;

public interface DeviceInfo {
    default String getAndroidId() {return null;}
    default String getAppId() {return null;}
    default String getBssid() {return null;}
    default String getCellInfo() {return null;}
    default String getDeviceId() {return null;}
    default String getIccId() {return null;}
    default String getImei() {return null;}
    default String getImsi() {return null;}
    default String getInstalledApps() {return null;}
    default String getIp() {return null;}
    default String getLocation() {return null;}
    default String getMacAddress() {return null;}
    default String getOaid() {return null;}
    default String getPhoneNumber() {return null;}
    default String getSdkVersion() {return null;}
    default String getSerialNumber() {return null;}
    default String getSimOperator() {return null;}
    default String getSsid() {return null;}
    default String getWifiList() {return null;}
}
