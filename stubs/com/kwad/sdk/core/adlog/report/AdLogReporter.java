// Stand-in for the Kuaishou SDK class AdLogReporter (only the members the tree uses).
package com.kwad.sdk.core.adlog.report;

public class AdLogReporter {
    public static void reportAdClick(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2) {}
    public static void reportAdClose(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2) {}
    public static void reportAdDownload(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2) {}
    public static void reportAdDuration(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2, long a3) {}
    public static void reportAdLanding(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2) {}
    public static void reportAdPlayProgress(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2, long a3) {}
    public static void reportAdShow(com.kwad.sdk.core.adlog.request.AdLogContext a0, com.kwad.sdk.core.adlog.request.AdLogConfigInfo a1, int a2) {}
}
