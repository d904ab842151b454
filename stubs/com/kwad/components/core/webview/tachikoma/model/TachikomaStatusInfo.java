// Stand-in for the Kuaishou SDK class TachikomaStatusInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enabled;
    public int type;
}
