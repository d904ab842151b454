// Stand-in for the Kuaishou SDK class TaskExecutor (only the members the tree uses).
package com.kwad.sdk.utils;

public class TaskExecutor {
    public static void execute(Object a0) {}
    public static void schedule(java.lang.Runnable a0, long a1, java.util.concurrent.TimeUnit a2) {}
}
