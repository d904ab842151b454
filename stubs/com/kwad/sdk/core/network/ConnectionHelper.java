// Stand-in for the Kuaishou SDK class ConnectionHelper (only the members the tree uses).
package com.kwad.sdk.core.network;

public class ConnectionHelper {
    public static Object getClientHeaderValue() {return null;}
    public static Object getExtraHeaderValue() {return null;}
    public static Object getUserAgent() {return null;}
    public static void prepare(java.net.HttpURLConnection a0) {}
}
