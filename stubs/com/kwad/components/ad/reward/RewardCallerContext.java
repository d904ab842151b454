// Stand-in for the Kuaishou SDK class RewardCallerContext (only the members the tree uses).
package com.kwad.components.ad.reward;

public class RewardCallerContext extends g_2 {
    public int fraudCode;
    public int fraudStatus;
    public com.kwad.components.ad.reward.RewardCallerContext.AdResultData mAdResultData;
    public com.kwad.components.ad.reward.RewardCallerContext.Context mContext;
    public com.kwad.components.ad.reward.RewardCallerContext.PlayTimer playTimer;
    public com.kwad.components.core.playable.PlayablePage playable;
    public boolean showRemainingTime;
    public void closePageById(String a0) {}
    public static com.kwad.components.core.load.AdItem findAdItem(java.util.List<com.kwad.components.core.load.AdItem> a0, long a1) {return null;}
    public static com.kwad.components.core.loader.LoadedAd findByCreativeId(java.util.List<com.kwad.components.core.loader.LoadedAd> a0, long a1) {return null;}
    public static void forEach(Object a0, Object a1) {}
    public void handleAdClick(int a0, android.content.Context a1, int a2, int a3, long a4, boolean a5, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a6) {}
    public void handleClick(int a0, Object a1, int a2, int a3) {}
    public boolean isStatusLocked() {return false;}
    public static boolean isSupported(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static class AdGlobalConfigInfo {
        public int neoPageType;
    }
    public static class AdResultData {
        public com.kwad.components.ad.reward.RewardCallerContext.AdGlobalConfigInfo adGlobalConfigInfo;
    }
    public static class Context {
        public com.kwad.components.ad.reward.RewardCallerContext.Resources getResources() {return null;}
    }
    public static class PlayTimer {
        public long getPlayDuration() {return 0;}
    }
    public static class Resources {
        public android.content.res.Configuration getConfiguration() {return null;}
    }
}
