// Stand-in for the Kuaishou SDK class SdkConfigUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class SdkConfigUtils {
    public static boolean isOaidEnabled() {return false;}
}
