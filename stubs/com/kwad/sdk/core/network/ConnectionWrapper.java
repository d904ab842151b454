// Stand-in for the Kuaishou SDK class ConnectionWrapper (only the members the tree uses).
package com.kwad.sdk.core.network;

public class ConnectionWrapper {
    public static void wrapHttpURLConnection(java.net.HttpURLConnection a0) {}
}
