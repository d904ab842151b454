// Stand-in for the Kuaishou SDK class DataParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.data;

public class DataParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String data;
}
