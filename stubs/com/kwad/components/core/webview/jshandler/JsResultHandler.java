// Stand-in for the Kuaishou SDK class JsResultHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler {
    public static class Result extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String errorMsg;
        public int status;
    }
}
