// Stand-in for the Kuaishou SDK class VisibilityHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public static class VisibilityInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int visibility;
    }
}
