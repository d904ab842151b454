// Stand-in for the Kuaishou SDK class p (only the members the tree uses).
package com.kwad.sdk.core.network;

public class p {
    public static String getDefaultUserAgent() {return null;}
}
