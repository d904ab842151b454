// Stand-in for the Kuaishou SDK class TachikomaFlagState (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaFlagState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean flag;
}
