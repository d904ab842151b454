// Stand-in for the Kuaishou SDK class AdHttpResponseHelper (only the members the tree uses).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener a0) {}
    public static boolean notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener a0, long a1, long a2) {return false;}
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener a0) {}
}
