// Stand-in for the Kuaishou SDK class WebViewAction (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class WebViewAction extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int actionCode;
    public int actionType;
    public String extra;
    public String url;
}
