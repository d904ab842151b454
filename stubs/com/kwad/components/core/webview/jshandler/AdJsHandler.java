// Stand-in for the Kuaishou SDK class AdJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AdJsHandler {
    public AdJsHandler() {}
    public AdJsHandler(com.kwad.sdk.core.webview.WebViewBindings a0) {}
    public void fillLogInfo(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a0) {}
    public void onAction(com.kwad.components.ad.reward.handler.ActionData a0) {}
    public void reportEvent(boolean a0, com.kwad.sdk.core.response.model.AdTemplate a1, org.json.JSONObject a2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a3) {}
    public static class ContainerSize {
        public int height;
        public int width;
    }
}
