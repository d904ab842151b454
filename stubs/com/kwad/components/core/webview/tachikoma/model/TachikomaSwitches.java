// Stand-in for the Kuaishou SDK class TachikomaSwitches (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaSwitches extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enabled;
    public boolean muted;
}
