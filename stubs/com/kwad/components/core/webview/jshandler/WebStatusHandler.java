// Stand-in for the Kuaishou SDK class WebStatusHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class WebStatusHandler {
    public static class WebStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
    }
}
