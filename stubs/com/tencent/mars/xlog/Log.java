// Stand-in for Tencent Mars xlog's Log facade: forwards to android.util.Log while the appender is open.
package com.tencent.mars.xlog;

/**
 * Prints to android.util.Log only after setLogImp, appenderOpen and setConsoleLogOpen(true);
 * unlike Mars xlog, no log file is written or flushed.
 */
public class Log {
    private static Xlog logImp;
    private static boolean consoleOpen;
    private static boolean appenderOpen;

    public static void setLogImp(Xlog imp) { logImp = imp; }

    public static void setConsoleLogOpen(boolean open) { consoleOpen = open; }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        appenderOpen = true;
    }

    public static void appenderClose() { appenderOpen = false; }

    public static void appenderFlushSync(boolean isSync) { }

    public static void v(String tag, String msg) { print(android.util.Log.VERBOSE, tag, msg); }
    public static void d(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { print(android.util.Log.INFO, tag, msg); }
    public static void w(String tag, String msg) { print(android.util.Log.WARN, tag, msg); }
    public static void e(String tag, String msg) { print(android.util.Log.ERROR, tag, msg); }

    private static void print(int priority, String tag, String msg) {
        if (logImp != null && appenderOpen && consoleOpen) android.util.Log.println(priority, tag, msg);
    }
}
