// Stand-in for the Kuaishou SDK class BaseCallbackHandler (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.bridge;

public class BaseCallbackHandler {
    public String getKey() {return null;}
    public void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    public void onDestroy() {}
    public void sendData(Object a0) {}
}
