package com.qq.e.comm.util;

import android.util.Log;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class GDTLogger {
    public static void d(String msg) { Log.d("gdt", String.valueOf(msg)); }
    public static void w(String msg) { Log.w("gdt", String.valueOf(msg)); }
    public static void e(String msg) { Log.e("gdt", String.valueOf(msg)); }
    public static void e(String msg, Throwable t) { Log.e("gdt", String.valueOf(msg), t); }
}
