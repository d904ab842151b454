// Stand-in for the Kuaishou SDK class TachikomaInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int state;
    public int status;
    public int templateVersion;
    public String text;
    public int type;
}
