// Stand-in for the Kuaishou SDK class Logger (only the members the tree uses).
package com.kwad.sdk.core.log;

public class Logger {
    public static void d(String a0, String a1) {}
    public static void info(String a0, String a1) {}
    public static void printStackTrace(Exception a0) {}
    public static void printStackTraceOnly(Throwable a0) {}
    public static void w(String a0, String a1) {}
}
