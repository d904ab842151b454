// Stand-in for the Kuaishou SDK class StatusJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class StatusJsHandler {
    public static class JsHandlerResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int id;
        public int status;
    }
}
