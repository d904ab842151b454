// Stand-in for the Kuaishou SDK class TkJsHandlerBase (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma;

public class TkJsHandlerBase {
    public com.kwad.components.core.webview.tachikoma.TkJsHandlerBase.CallerContext callerContext;
    public com.kwad.components.ad.reward.tkview.base.TkViewController tkViewController;
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public android.widget.FrameLayout getTKContainer() {return null;}
    public String getTKReaderScene() {return null;}
    public String getTkTemplateId() {return null;}
    public void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    public void onBind() {}
    public void onBindComponents(com.kwad.sdk.components.ComponentRegistry a0, com.kwad.sdk.core.webview.WebViewBindings a1) {}
    public void onCreate() {}
    public static class CallerContext {
    }
}
