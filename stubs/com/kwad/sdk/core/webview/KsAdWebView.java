// Stand-in for the Kuaishou SDK class KsAdWebView (only the members the tree uses).
package com.kwad.sdk.core.webview;

public class KsAdWebView extends android.webkit.WebView {
    public KsAdWebView(android.content.Context a0) { super(a0); }
    public static class DownloadListener {
        public void onFailed() {}
        public void onSuccess() {}
    }
    public static class PageListener {
        public <T extends android.view.View> T findViewById(int a0) {return null;}
        public void onCreate() {}
        public void onPageFinished() {}
        public void onPageStart() {}
        public void onReceivedHttpError(int a0, String a1, String a2) {}
        public void onUnbind() {}
    }
    public static class UrlInterceptor {
        public boolean shouldOverrideUrlLoading(android.webkit.WebView a0, String a1) {return false;}
    }
    public static class WebViewListener {
    }
}
