// Stand-in for the Kuaishou SDK class StringUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class StringUtils {
    public static boolean isEmpty(Object a0) {return false;}
    public static boolean isEqual(String a0, String a1) {return false;}
    public static boolean isNotEmpty(java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature> a0) {return false;}
}
