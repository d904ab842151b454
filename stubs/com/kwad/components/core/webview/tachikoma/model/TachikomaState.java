// Stand-in for the Kuaishou SDK class TachikomaState (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public boolean finished;
    public int stateCode;
    public boolean success;
}
