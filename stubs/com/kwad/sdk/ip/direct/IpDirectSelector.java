// Stand-in for the Kuaishou SDK class IpDirectSelector (only the members the tree uses).
package com.kwad.sdk.ip.direct;

public class IpDirectSelector {
    public static String getAvailableIp(String a0) {return null;}
    public static Object getBackUpAvgLatency() {return null;}
    public static String getCurrentIp() {return null;}
    public static Object getOtherBestLatency() {return null;}
    public static Object getRecommendAvgLatency() {return null;}
}
