// Stand-in for the Kuaishou SDK class LoggerDelegate (only the members the tree uses).
package com.kwad.sdk.core.log.api;

public interface LoggerDelegate {
    default void d(String a0, String a1) {}
    default void e(String a0, String a1) {}
    default void i(String a0, String a1) {}
    default void printStackTraceOnly(Throwable a0) {}
    default void v(String a0, String a1) {}
    default void v(String a0, String a1, boolean a2) {}
    default void w(String a0, String a1) {}
    default void w(String a0, String a1, boolean a2) {}
}
