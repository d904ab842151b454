// Stand-in for the Kuaishou SDK class WebViewArgs (only the members the tree uses).
package com.kwad.components.core.webview.bridge;

public class WebViewArgs {
    public static class WebViewBridgeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String packageName;
        public String url;
    }
    public static class WebViewStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int progress;
        public int status;
    }
}
