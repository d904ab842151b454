// Stand-in for the Kuaishou SDK class TachikomaData (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String data;
}
