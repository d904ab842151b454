// Stand-in for the Kuaishou SDK class BasePresenter (only the members the tree uses): a reward presenter that shows
// a Tachikoma template.
package com.kwad.components.ad.reward.presenter.tk;

public class BasePresenter extends com.kwad.components.ad.reward.presenter.BasePresenter {
    public com.kwad.components.ad.reward.tkview.base.TkViewController tkViewController;
    public android.widget.FrameLayout getTKContainer() {return null;}
    public String getTKReaderScene() {return null;}
    public String getTkTemplateId() {return null;}
    public boolean canHandleBack() {return false;}
    public void onBindComponents(com.kwad.sdk.components.ComponentRegistry a0, com.kwad.sdk.core.webview.WebViewBindings a1) {}
    public void onLayoutSize(com.kwad.components.core.webview.jshandler.AdJsHandler.ContainerSize a0) {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason a0) {}
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public void onRewardEvent(com.kwad.components.ad.reward.session.RewardEvent a0) {}
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus a0) {}
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 a0) {}
}
