// Stand-in for the Kuaishou SDK class ActionResultHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class ActionResultHandler {
    public static class ActionResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int resultCode;
    }
}
