// Stand-in for the Kuaishou SDK class BaseTkPresenter (only the members the tree uses).
package com.kwad.components.ad.reward.presenter.tk;

public class BaseTkPresenter {
    public com.kwad.components.ad.reward.presenter.tk.BaseTkPresenter.CallerContext callerContext;
    public Object mAdTemplate;
    public com.kwad.components.ad.reward.tkview.base.TkViewController tkViewController;
    public boolean canHandleBack() {return false;}
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public com.kwad.components.ad.reward.presenter.tk.BaseTkPresenter.Context getContext() {return null;}
    public android.widget.FrameLayout getTKContainer() {return null;}
    public String getTKReaderScene() {return null;}
    public String getTkTemplateId() {return null;}
    public void onBind() {}
    public void onBindComponents(com.kwad.sdk.components.ComponentRegistry a0, com.kwad.sdk.core.webview.WebViewBindings a1) {}
    public void onCreate() {}
    public void onLayoutSize(com.kwad.components.core.webview.jshandler.AdJsHandler.ContainerSize a0) {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason a0) {}
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 a0) {}
    public static class CallerContext {
        public String mContext;
        public Object mPageEnterTime;
        public Object monitorState;
        public com.kwad.components.ad.reward.presenter.tk.BaseTkPresenter.RewardPlayListener rewardPlayListener;
        public Object videoDuration;
    }
    public static class Context {
    }
    public static class RewardPlayListener {
        public void onVideoPlayEnd() {}
        public void onVideoPlayError(int a0, int a1) {}
        public void onVideoPlayStart() {}
        public void onVideoSkipToEnd(long a0) {}
    }
}
