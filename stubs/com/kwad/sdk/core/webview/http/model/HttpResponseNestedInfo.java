// Stand-in for the Kuaishou SDK class HttpResponseNestedInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.http.model;

public class HttpResponseNestedInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String primaryValue;
    public String quaternaryValue;
    public String secondaryValue;
    public String tertiaryValue;
}
