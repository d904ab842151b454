// Stand-in for the Kuaishou SDK class TachikomaViewState (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaViewState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
}
