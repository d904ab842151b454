package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK class of the same name (the SDK can't be had): only the members the tree calls; it records nothing. */
public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {}
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}
    public static void setLogEnabled(boolean enabled) {}
    public static void setProcessEvent(boolean enabled) {}
    public static String getUmengZID(Context context) { return null; }
}
