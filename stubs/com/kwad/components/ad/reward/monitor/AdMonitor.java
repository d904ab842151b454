// Stand-in for the Kuaishou SDK class AdMonitor (only the members the tree uses).
package com.kwad.components.ad.reward.monitor;

public class AdMonitor {
    public static void reportPlayStart(Object a0, com.kwad.sdk.core.response.model.AdTemplate a1, long a2) {}
    public static void reportPlayError(Object a0, com.kwad.sdk.core.response.model.AdTemplate a1, long a2, int a3, long a4) {}
    public static void report(Object a0, String a1) {}
    public static void report(Object a0, String a1, String a2, long a3) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1, String a2, String a3) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1, String a2, String a3, long a4, int a5) {}
}
