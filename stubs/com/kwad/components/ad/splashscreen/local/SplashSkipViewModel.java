// Stand-in for the Kuaishou SDK class SplashSkipViewModel (only the members the tree uses).
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int skipSecond;
}
