// Stand-in for the Kuaishou SDK class TkPlayStateHandler (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma;

public class TkPlayStateHandler {
    public com.kwad.components.core.webview.tachikoma.TkPlayStateHandler.CallerContext callerContext;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.ad.reward.tkview.base.TkViewController tkViewController;
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public android.widget.FrameLayout getTKContainer() {return null;}
    public String getTKReaderScene() {return null;}
    public String getTkTemplateId() {return null;}
    public void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    public void notifyState(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo a0) {}
    public void onBind() {}
    public void onBindComponents(com.kwad.sdk.components.ComponentRegistry a0, com.kwad.sdk.core.webview.WebViewBindings a1) {}
    public void onCardSwitch(com.kwad.sdk.core.webview.handler.card.WebCardParams a0) {}
    public void onCloseCard() {}
    public void onCreate() {}
    public void onLoaded(java.util.List<com.kwad.components.core.loader.LoadedAd> a0) {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason a0) {}
    public void onShowCard() {}
    public void onUnbind() {}
    public static class CallerContext {
        public boolean stateActive;
    }
}
