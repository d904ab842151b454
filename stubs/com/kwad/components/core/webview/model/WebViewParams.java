// Stand-in for the Kuaishou SDK class WebViewParams (only the members the tree uses).
package com.kwad.components.core.webview.model;

public class WebViewParams {
    public String params;
    public String title;
    public String url;
}
