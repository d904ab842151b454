// Stand-in for the Kuaishou SDK class SplashTextUtils (only the members the tree uses).
package com.kwad.components.ad.splashscreen;

public class SplashTextUtils {
    public static String getActionText(com.kwad.sdk.core.response.model.AdTemplate a0, com.kwad.sdk.core.response.model.AdInfo a1, Object a2, int a3) {return null;}
}
