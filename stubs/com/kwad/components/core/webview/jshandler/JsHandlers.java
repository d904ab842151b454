// Stand-in for the Kuaishou SDK class JsHandlers (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsHandlers {
    public static class DownloadStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public double progress;
        public double rate;
        public long soFarBytes;
        public int status;
        public long totalBytes;
    }
    public static class ParamsInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String params;
    }
}
