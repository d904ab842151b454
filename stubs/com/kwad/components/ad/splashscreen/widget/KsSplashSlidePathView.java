// Stand-in for the Kuaishou SDK class KsSplashSlidePathView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSplashSlidePathView {
    public void getLocationOnScreen(int[] a0) {}
    public void post(com.kwad.sdk.utils.UiTask a0) {}
    public void setOnSlideTouchListener(com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView.OnSlideTouchListener a0) {}
    public static class OnSlideTouchListener {
        public void onSlide(float a0, float a1, float a2, float a3) {}
        public void onTap(android.view.MotionEvent a0) {}
    }
}
