// Stand-in for the Kuaishou SDK class WebViewBindings (only the members the tree uses).
package com.kwad.sdk.core.webview;

public class WebViewBindings {
    public com.kwad.sdk.core.webview.WebViewBindings.WebView webView;
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> a0) {}
    public static class Context {
    }
    public static class WebView {
        public com.kwad.sdk.core.webview.WebViewBindings.Context getContext() {return null;}
    }
}
