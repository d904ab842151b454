// Stand-in for the Kuaishou SDK class WebViewParams (only the members the tree uses).
package com.kwad.components.core.webview.model;

public class WebViewParams {
    public Object params;
    public Object title;
    public Object url;
}
