// Stand-in for the Kuaishou SDK class DeviceInfoHolder (only the members the tree uses).
package com.kwad.sdk.utils;

public class DeviceInfoHolder {
    public static com.kwad.sdk.device.info.ScreenInfo getScreenInfo() {return null;}
    public static com.kwad.sdk.device.info.StatusInfo2 getStatusInfo() {return null;}
}
