// Stand-in for the Kuaishou SDK class ConnectionHelper (only the members the tree uses): the platform's user agent and
// no client or extra header values.
package com.kwad.sdk.core.network;

public class ConnectionHelper {
    public static String getClientHeaderValue() {return "";}
    public static String getExtraHeaderValue() {return "";}
    public static String getUserAgent() {
        return System.getProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + ")");
    }
    public static void prepare(java.net.HttpURLConnection a0) {}
}
