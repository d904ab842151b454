// Stand-in for the Kuaishou SDK class TachikomaHandler (only the members the tree uses): keeps the callback of the
// bridge's call and sends data to it.
package com.kwad.components.core.webview.tachikoma.bridge;

public class TachikomaHandler implements com.kwad.sdk.core.webview.result.WebHandler {
    private com.kwad.sdk.core.webview.result.ResponseCallback callback;
    public String getKey() {return null;}
    public void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {callback = a1;}
    public void onDestroy() {callback = null;}
    public void onResult(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeResult a0) {}
    public void send(Object a0) {
        if (callback != null) callback.onSuccess(a0);
    }
}
