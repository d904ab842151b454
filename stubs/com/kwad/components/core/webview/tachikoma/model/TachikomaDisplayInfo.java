// Stand-in for the Kuaishou SDK class TachikomaDisplayInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaDisplayInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean autoClose;
    public long delayTime;
    public boolean showCloseButton;
    public int showTime;
}
