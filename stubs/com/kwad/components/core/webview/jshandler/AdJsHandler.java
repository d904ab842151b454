// Stand-in for the Kuaishou SDK class AdJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AdJsHandler {
    public AdJsHandler() {}
    public AdJsHandler(com.kwad.sdk.core.webview.WebViewBindings a0) {}
    public void fillLogInfo(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a0) {}
    public static class ContainerSize {
        public int height;
        public int width;
    }
}
