// Stand-in for the Kuaishou SDK class AdResultJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AdResultJsHandler {
    public static class Result {
        public Result() {}
        public Result(com.kwad.sdk.core.response.model.AdResultData a0) {}
    }
}
