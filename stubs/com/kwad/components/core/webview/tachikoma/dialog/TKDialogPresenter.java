// Stand-in for the Kuaishou SDK class TKDialogPresenter (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.dialog;

public class TKDialogPresenter {
    public TKDialogModel mModel;
    public com.kwad.components.core.webview.tachikoma.TKBridgeHandler createBridgeHandler() {return null;}
    public android.content.Context getContext() {return null;}
    public void handleWebCardParams(com.kwad.sdk.core.webview.handler.card.WebCardParams a0) {}
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry a0, com.kwad.sdk.core.webview.WebViewBindings a1) {}
    public static class Model {
    }
}
