// Stand-in for the Kuaishou SDK class UiTask (only the members the tree uses).
package com.kwad.sdk.utils;

public class UiTask implements Runnable {
    public void doTask() {}
    public void run() { doTask(); }
    public static class CallerContext {
        public Object mBindDuration;
    }
    public static class Context {
    }
    public static class RootView {
    }
}
