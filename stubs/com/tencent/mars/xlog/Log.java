package com.tencent.mars.xlog;

/** Stand-in for the Tencent Mars xlog class of the same name (its native library can't load on the JVM): only the members the tree calls, writing to android.util.Log. */
public class Log {
    private static boolean console = true;

    public static void setLogImp(Xlog imp) {}
    public static void setConsoleLogOpen(boolean open) { console = open; }
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String prefix, int cacheDays) {}
    public static void appenderClose() {}
    public static void appenderFlushSync(boolean sync) {}
    public static void v(String tag, String msg) { if (console) android.util.Log.v(tag, msg); }
    public static void d(String tag, String msg) { if (console) android.util.Log.d(tag, msg); }
    public static void i(String tag, String msg) { if (console) android.util.Log.i(tag, msg); }
    public static void w(String tag, String msg) { if (console) android.util.Log.w(tag, msg); }
    public static void e(String tag, String msg) { if (console) android.util.Log.e(tag, msg); }
}
