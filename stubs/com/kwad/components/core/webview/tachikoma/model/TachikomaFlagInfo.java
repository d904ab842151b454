// Stand-in for the Kuaishou SDK class TachikomaFlagInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaFlagInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean flag;
}
