package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class AdApiLog {
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
