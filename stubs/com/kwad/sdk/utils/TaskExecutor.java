// Stand-in for the Kuaishou SDK class TaskExecutor (only the members the tree uses): background work on a scheduled pool.
package com.kwad.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TaskExecutor {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "ksad-task");
        t.setDaemon(true);
        return t;
    });
    public static void execute(Object a0) {POOL.execute((Runnable) a0);}
    public static void schedule(java.lang.Runnable a0, long a1, java.util.concurrent.TimeUnit a2) {POOL.schedule(a0, a1, a2);}
}
