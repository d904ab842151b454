// Stand-in for the Kuaishou SDK class CreativeStyleInfo (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.creative;

public class CreativeStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adStyle;
    public long creativeId;
}
