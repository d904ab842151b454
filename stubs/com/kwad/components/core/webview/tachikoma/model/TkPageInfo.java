// Stand-in for the Kuaishou SDK class TkPageInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TkPageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean isPreload;
    public Object page;
    public int pageType;
}
