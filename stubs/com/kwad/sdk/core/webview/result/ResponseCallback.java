// Stand-in for the Kuaishou SDK class ResponseCallback (only the members the tree uses).
package com.kwad.sdk.core.webview.result;

public class ResponseCallback {
    public void onError(int a0, String a1) {}
    public void onResponse(com.kwad.components.core.webview.tachikoma.model.TachikomaIndexInfo a0) {}
    public void onSuccess(Object a0) {}
    public void sendResult(Object a0) {}
}
