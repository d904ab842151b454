// Stand-in for the Kuaishou SDK class TachikomaHandler (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.bridge;

public class TachikomaHandler {
    public String getKey() {return null;}
    public void onDestroy() {}
    public void onResult(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeResult a0) {}
    public void send(Object a0) {}
}
