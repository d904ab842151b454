// Stand-in for the Kuaishou SDK class SplashCallerContext (only the members the tree uses).
package com.kwad.components.ad.splashscreen;

public class SplashCallerContext {
    public static boolean isScreenClickable(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static class CallerContext {
    }
    public static class ClickInfoFiller {
        public com.kwad.components.ad.splashscreen.SplashCallerContext.CallerContext mCallerContext;
        public void fill(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a0) {}
        public com.kwad.components.ad.splashscreen.SplashCallerContext.Context getContext() {return null;}
        public void onTap(android.view.MotionEvent a0) {}
    }
    public static class Context {
    }
}
