// Stand-in for the Kuaishou SDK class WebViewInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.handler.card;

public class WebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String message;
    public com.kwad.sdk.core.webview.handler.card.WebViewNestedInfo nestedInfo;
    public int resultCode;
}
