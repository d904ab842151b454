// Stand-in for the Kuaishou SDK class NetworkUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class NetworkUtils {
    public static Object getNetworkType(android.content.Context a0) {return null;}
    public static boolean isWifiConnected(android.content.Context a0) {return false;}
}
