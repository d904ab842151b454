// Stand-in for the Kuaishou SDK class TachikomaCounter (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaCounter extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int count;
}
