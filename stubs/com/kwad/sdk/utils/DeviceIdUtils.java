// Stand-in for the Kuaishou SDK class DeviceIdUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public static String getAndroidId(android.content.Context a0) {return null;}
    public static String getDeviceId() {return null;}
    public static String getImei(android.content.Context a0) {return null;}
    public static String getOaid() {return null;}
    public static String getSerialNumber(android.content.Context a0) {return null;}
}
