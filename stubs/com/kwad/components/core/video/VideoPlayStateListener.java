// Stand-in for the Kuaishou SDK class VideoPlayStateListener (only the members the tree uses).
package com.kwad.components.core.video;

public class VideoPlayStateListener {
    public com.kwad.components.core.video.VideoPlayStateListener.CallerContext callerContext;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public com.kwad.components.core.video.VideoPlayStateListener.Context getContext() {return null;}
    public int getPriority() {return 0;}
    public void onAdsLoaded(java.util.List<com.kwad.components.core.load.AdItem> a0) {}
    public void onBind() {}
    public void onCreate() {}
    public void onDestroy() {}
    public void onMediaPlayPaused() {}
    public void onMediaPlayProgress(long a0, long a1) {}
    public void onMediaPlayStart() {}
    public void onMediaPlaying() {}
    public void onUnbind() {}
    public static class CallerContext {
    }
    public static class Context {
    }
}
