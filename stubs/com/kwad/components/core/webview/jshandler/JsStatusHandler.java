// Stand-in for the Kuaishou SDK class JsStatusHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsStatusHandler {
    public com.kwad.components.core.webview.jshandler.JsStatusHandler.CallerContext callerContext;
    public JsStatusHandler() {}
    public JsStatusHandler(com.kwad.components.core.webview.jshandler.PlayableJsListener a0) {}
    public void onJsCall(com.kwad.components.core.webview.jshandler.JsStatusHandler a0, String a1) {}
    public void onPlayableReady(com.kwad.components.core.playable.PlayableSource a0, com.kwad.components.ad.reward.listener.PlayableErrorCallback a1) {}
    public void onStatusChanged(com.kwad.sdk.core.response.json.BaseJsonModel a0) {}
    public void onStatusQuery(com.kwad.components.core.webview.jshandler.JsStatusHandler a0, String a1) {}
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 a0) {}
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus a0) {}
    public void respond(boolean a0) {}
    public void updateStatus(com.kwad.components.ad.reward.session.RewardEvent a0) {}
    public static class CallerContext {
    }
}
