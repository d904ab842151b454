// Stand-in for the Kuaishou SDK class GlobalThreadPools (only the members the tree uses).
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public static com.kwad.sdk.core.threads.GlobalThreadPools.Executor getExecutor() {return null;}
    public static class Executor {
        public void submit(com.kwad.sdk.utils.UiTask a0) {}
    }
}
