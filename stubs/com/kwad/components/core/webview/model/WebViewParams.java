// Stand-in for the Kuaishou SDK class WebViewParams (only the members the tree uses).
package com.kwad.components.core.webview.model;

public class WebViewParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String params;
    public String title;
    public String url;
}
