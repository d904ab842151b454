// Stand-in for the Kuaishou SDK class WebViewNestedInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.handler.card;

public class WebViewNestedInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int height;
    public int width;
    public double x;
    public double y;
}
