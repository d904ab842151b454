// Stand-in for the Kuaishou SDK class IoUtils (only the members the tree uses).
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public static void closeQuietly(Object a0) {}
    public static void disconnectQuietly(java.net.HttpURLConnection a0) {}
}
