// Stand-in for the Kuaishou SDK class LoadTypeParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.loadtype;

public class LoadTypeParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int loadType;
}
