// Stand-in for the Kuaishou SDK class LiveStatusParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.livestatus;

public class LiveStatusParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int showLiveStatus;
    public int showLiveStyle;
}
