// Stand-in for the Kuaishou SDK class JsTextHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsTextHandler {
    public static class JsText extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String text;
    }
}
