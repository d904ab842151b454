// Stand-in for the Kuaishou SDK class ConnectionHelper (only the members the tree uses).
package com.kwad.sdk.core.network;

public class ConnectionHelper {
    public static String getClientHeaderValue() {return null;}
    public static String getExtraHeaderValue() {return null;}
    public static String getUserAgent() {return null;}
    public static void prepare(java.net.HttpURLConnection a0) {}
}
