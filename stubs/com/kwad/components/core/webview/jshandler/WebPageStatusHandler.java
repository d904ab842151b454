// Stand-in for the Kuaishou SDK class WebPageStatusHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class WebPageStatusHandler {
    public static class WebPageStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
    }
}
