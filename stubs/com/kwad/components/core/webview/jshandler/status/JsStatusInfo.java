// Stand-in for the Kuaishou SDK class JsStatusInfo (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.status;

public class JsStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
}
