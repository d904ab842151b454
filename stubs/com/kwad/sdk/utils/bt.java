// Stand-in for the Kuaishou SDK class bt (only the members the tree uses).
package com.kwad.sdk.utils;

public class bt {
    public static void runOnUiThread(com.kwad.sdk.utils.bd a0) {}
    public static void runOnUiThreadDelay(java.lang.Runnable a0, long a1) {}
}
