// Stand-in for the Kuaishou SDK class SplashLocalAdInfo (only the members the tree uses).
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long adShowTime;
    public int adShowType;
}
