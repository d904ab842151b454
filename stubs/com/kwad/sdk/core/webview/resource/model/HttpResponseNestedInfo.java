// Stand-in for the Kuaishou SDK class HttpResponseNestedInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseNestedInfo {
    public void parseJson(org.json.JSONObject a0) {}
}
