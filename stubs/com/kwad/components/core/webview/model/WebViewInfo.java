// Stand-in for the Kuaishou SDK class WebViewInfo (only the members the tree uses).
package com.kwad.components.core.webview.model;

public class WebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String pageId;
    public int scene;
    public String title;
    public String url;
}
