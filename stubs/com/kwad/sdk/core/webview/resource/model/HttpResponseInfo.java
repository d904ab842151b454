// Stand-in for the Kuaishou SDK class HttpResponseInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String contentEncoding;
    public String contentType;
    public String filePath;
    public com.kwad.sdk.core.webview.resource.model.HttpResponseInfo.Headers headers;
    public String host;
    public String mimeType;
    public com.kwad.sdk.core.webview.resource.model.HttpResponseNestedInfo nestedInfo;
    public String reason;
    public int status;
    public static class Headers {
        public String primaryHeader;
        public String secondaryHeader;
        public String tertiaryHeader;
    }
}
