// Stand-in for the Kuaishou SDK class SplashLocalAdInfo (only the members the tree uses).
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalAdInfo {
    public long adShowTime;
    public int adShowType;
}
