// Stand-in for the Kuaishou SDK class TachikomaPageModel (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaPageModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean fullScreen;
    public String title;
    public String url;
}
