// Stand-in for the Kuaishou SDK class KeyValueHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler {
    public static class KeyValueParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String key;
        public String value;
    }
}
