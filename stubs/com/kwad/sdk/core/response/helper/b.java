// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.core.response.helper;

public class b {
    public static String cG(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static String cH(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static boolean cJ(com.kwad.sdk.core.response.model.AdTemplate a0) {return false;}
}
