package com.umeng.commonsdk.statistics.common;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK class of the same name (the SDK can't be had): only the members the tree calls; it records nothing. */
public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) { return ""; }
    public static String getMac(Context context) { return ""; }
}
