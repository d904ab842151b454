// Stand-in for the Kuaishou SDK class AutoCloseConfig (only the members the tree uses).
package com.kwad.components.ad.interstitial.config;

public class AutoCloseConfig {
    public static int getAutoCloseSeconds(com.kwad.sdk.core.response.model.AdInfo a0) {return 0;}
}
