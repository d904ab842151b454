package com.bytedance.pangle.log;

import android.util.Log;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZeusLogger {
    public static boolean isDebug() { return false; }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void errReport(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void errReport(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
