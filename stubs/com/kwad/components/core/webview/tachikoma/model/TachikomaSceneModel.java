// Stand-in for the Kuaishou SDK class TachikomaSceneModel (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaSceneModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int scene;
}
