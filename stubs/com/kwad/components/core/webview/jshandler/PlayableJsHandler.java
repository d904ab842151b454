// Stand-in for the Kuaishou SDK class PlayableJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class PlayableJsHandler {
    public static class PlayableJsParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String playableExtraData;
    }
}
