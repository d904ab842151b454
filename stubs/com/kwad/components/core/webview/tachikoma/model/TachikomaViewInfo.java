// Stand-in for the Kuaishou SDK class TachikomaViewInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int height;
}
