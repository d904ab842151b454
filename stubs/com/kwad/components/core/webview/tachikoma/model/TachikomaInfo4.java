// Stand-in for the Kuaishou SDK class TachikomaInfo4 (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo4 {
    public long skipSeconds;
    public void parseJson(org.json.JSONObject a0) {}
}
