// Stand-in for the Kuaishou SDK class WebDataHolder (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.webdata;

public class WebDataHolder extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String data;
}
