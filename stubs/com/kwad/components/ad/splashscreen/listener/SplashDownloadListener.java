// Stand-in for the Kuaishou SDK class SplashDownloadListener (only the members the tree uses).
package com.kwad.components.ad.splashscreen.listener;

public class SplashDownloadListener {
    public com.kwad.components.ad.splashscreen.listener.SplashDownloadListener.CallerContext mCallerContext;
    public SplashDownloadListener() {}
    public SplashDownloadListener(android.content.Context a0, com.kwad.sdk.core.response.model.AdTemplate a1) {}
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public com.kwad.components.ad.splashscreen.listener.SplashDownloadListener.Context getContext() {return null;}
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public void updateActionText(String a0) {}
    public static class CallerContext {
    }
    public static class Context {
    }
}
