// Stand-in for the Kuaishou SDK class JsBridgeHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsBridgeHandler {
    public interface JsBridgeListener {
        default void onJsBridgeResult(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeResult a0) {}
    }
    public static class JsBridgeResult {
        public boolean isSuccess() {return false;}
    }
    public static class JsHandlerParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public boolean enabled;
        public String message;
        public com.kwad.sdk.core.webview.handler.card.WebViewInfo webViewInfo;
    }
}
