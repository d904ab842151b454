// Stand-in for the Kuaishou SDK view KsSplashSlidePathView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSplashSlidePathView extends android.view.View {
    public KsSplashSlidePathView(android.content.Context a0) {super(a0);}
    public void setOnSlideTouchListener(OnSlideTouchListener a0) {}
    public static class OnSlideTouchListener {
        public void onSlide(float a0, float a1, float a2, float a3) {}
        public void onTap(android.view.MotionEvent a0) {}
    }
}
