// Stand-in for the Kuaishou SDK class HybridWebViewClient (only the members the tree uses).
package com.kwad.sdk.core.webview.client;

public class HybridWebViewClient extends android.webkit.WebViewClient {
    protected String mUniqueId;
    public void setNeedHybridLoad(boolean a0) {}
}
