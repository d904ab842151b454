// Stand-in for the Kuaishou SDK class StatusTextParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.status;

public class StatusTextParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String statusText;
}
