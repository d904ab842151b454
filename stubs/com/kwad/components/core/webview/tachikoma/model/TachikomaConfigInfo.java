// Stand-in for the Kuaishou SDK class TachikomaConfigInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaConfigInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public Object stats;
    public int value;
}
