// Stand-in for the Kuaishou SDK class AdInfoExtractor (only the members the tree uses).
package com.kwad.sdk.core.response.helper;

public class AdInfoExtractor {
    public static boolean containsCreative(Object a0, long a1, int a2) {return false;}
    public static boolean isSameCreative(com.kwad.sdk.core.response.model.AdTemplate a0, long a1, int a2) {return false;}
    public static int getAdId(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(Object a0) {return null;}
    public static long getCreativeId(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static Object getTemplateId(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static void prepareAdInfo(com.kwad.sdk.core.response.model.AdTemplate a0) {}
}
