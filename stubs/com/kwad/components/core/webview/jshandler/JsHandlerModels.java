// Stand-in for the Kuaishou SDK class JsHandlerModels (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class JsHandlerModels {
    public static class CallbackResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int errorCode;
        public boolean flag;
        public long longValue;
        public int subCode;
    }
    public static class JsHandlerParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String content;
        public String title;
        public String url;
    }
}
