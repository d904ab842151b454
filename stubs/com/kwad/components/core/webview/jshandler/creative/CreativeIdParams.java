// Stand-in for the Kuaishou SDK class CreativeIdParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.creative;

public class CreativeIdParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long creativeId;
}
