// Stand-in for the Kuaishou SDK class JsMessage (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.message;

public class JsMessage extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String message;
}
