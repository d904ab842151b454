// Stand-in for the Kuaishou SDK class RewardCallerContext (only the members the tree uses).
package com.kwad.components.ad.reward;

public class RewardCallerContext extends g_2 {
    public int fraudCode;
    public int fraudStatus;
    public com.kwad.components.ad.reward.RewardCallerContext.AdResultData mAdResultData;
    public com.kwad.components.ad.reward.RewardCallerContext.PlayTimer playTimer;
    public com.kwad.components.ad.reward.listener.RewardPlayListener rewardPlayListener;
    public PlayModule playModule;
    public PlayerManager playerManager;
    public com.kwad.components.core.playable.PlayablePage playablePage;
    public Object monitorInfo;
    public Object monitorState;
    public int mScreenOrientation;
    public RootContainer mRootContainer;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public boolean tkCardEnabled, tkCardAvailable, stateActive, middleEndCardLoaded, skipLimited, endCardButtonsDisabled;
    public long closeButtonDelay, videoDuration, mPageEnterTime;
    public com.kwad.components.ad.reward.MiddleEndCardController middleEndCard;
    public java.util.List<Object> tkComponents = new java.util.ArrayList<>();
    public AdListener adListener;
    public ConvertHandler adConvertHandler;
    private com.kwad.components.core.playable.PlayableSource playableSource;
    public void setPlayableSource(com.kwad.components.core.playable.PlayableSource a0) {playableSource = a0;}
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() {return playableSource;}
    public void setPlayableVisible(boolean a0) {}
    public void switchToAd(com.kwad.components.core.loader.LoadedAd a0) {}
    public void addPlayEndListener(com.kwad.components.ad.reward.listener.PlayEndListener a0) {}
    public void removePlayEndListener(com.kwad.components.ad.reward.listener.PlayEndListener a0) {}
    public void addLoadCallback(com.kwad.components.core.loader.AdLoader.LoadCallback a0) {}
    public void removeLoadCallback(com.kwad.components.core.loader.AdLoader.LoadCallback a0) {}
    public void addAdLoadCallback(com.kwad.components.core.loader.AdLoader.LoadCallback a0) {}
    public void removeAdLoadCallback(com.kwad.components.core.loader.AdLoader.LoadCallback a0) {}
    public void addTkPageListener(com.kwad.components.core.webview.tachikoma.listener.TkPageListener a0) {}
    public void onAggregationAdSelected(Object a0) {}
    public void onAdItemClick(Object a0) {}
    public static class PlayModule {
        public void addPlayStateListener(com.kwad.components.core.video.VideoPlayStateListener a0) {}
        public void removePlayStateListener(com.kwad.components.core.video.VideoPlayStateListener a0) {}
        public com.kwad.components.ad.reward.player.PlayerViewProvider getPlayerViewProvider() {return null;}
    }
    public static class PlayerManager {
        public boolean isInit() {return false;}
        public Player getPlayer() {return null;}
    }
    public static class Player {
        public void pause() {}
        public void resume() {}
    }
    public static class RootContainer extends android.widget.FrameLayout {
        public RootContainer(android.content.Context a0) {super(a0);}
        public int[] getTouchCoords() {return new int[2];}
    }
    public static class AdListener {
        public void onAdClick() {}
    }
    public static class ConvertHandler {
        public void handleConvert() {}
    }
    public com.kwad.components.core.playable.PlayablePage playable;
    public boolean showRemainingTime;
    public void closePageById(String a0) {}
    public static com.kwad.components.core.loader.LoadedAd findByCreativeId(java.util.List<com.kwad.components.core.loader.LoadedAd> a0, long a1) {return null;}
    public static void forEach(java.util.List<?> a0, java.util.function.Consumer<Object> a1) {if (a0 != null) for (Object o : a0) a1.accept(o);}
    public void handleAdClick(int a0, android.content.Context a1, int a2, int a3, long a4, boolean a5, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a6) {}
    public void handleClick(int a0, Object a1, int a2, int a3) {}
    public boolean isStatusLocked() {return false;}
    public static boolean isSupported(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static class AdGlobalConfigInfo {
        public int neoPageType;
    }
    public static class AdResultData {
        public com.kwad.components.ad.reward.RewardCallerContext.AdGlobalConfigInfo adGlobalConfigInfo;
        public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() {return new java.util.ArrayList<>();}
    }
    public static class PlayTimer {
        public long getPlayDuration() {return 0;}
    }
}
