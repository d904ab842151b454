// Stand-in for the Kuaishou SDK class HandlerArgs (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class HandlerArgs {
    public void parseJson(org.json.JSONObject a0) {}
}
