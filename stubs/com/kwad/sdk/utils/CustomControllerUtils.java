// Stand-in for the Kuaishou SDK class CustomControllerUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class CustomControllerUtils {
    public static String getCustomOaid() {return null;}
    public static boolean hasCustomController() {return false;}
}
