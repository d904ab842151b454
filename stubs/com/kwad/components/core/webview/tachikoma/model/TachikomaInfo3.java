// Stand-in for the Kuaishou SDK class TachikomaInfo3 (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo3 extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String content;
}
