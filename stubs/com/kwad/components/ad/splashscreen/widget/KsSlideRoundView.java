// Stand-in for the Kuaishou SDK class KsSlideRoundView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideRoundView {
    public float getHeight() {return 0;}
    public void getLocationOnScreen(int[] a0) {}
    public float getWidth() {return 0;}
    public void post(com.kwad.sdk.utils.UiTask a0) {}
    public void reset() {}
}
