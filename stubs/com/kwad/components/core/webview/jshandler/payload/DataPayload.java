// Stand-in for the Kuaishou SDK class DataPayload (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.payload;

public class DataPayload extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String data;
}
