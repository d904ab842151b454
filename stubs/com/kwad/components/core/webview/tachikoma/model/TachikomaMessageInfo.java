// Stand-in for the Kuaishou SDK class TachikomaMessageInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaMessageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String message;
}
