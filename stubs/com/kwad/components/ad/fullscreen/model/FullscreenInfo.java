// Stand-in for the Kuaishou SDK class FullscreenInfo (only the members the tree uses).
package com.kwad.components.ad.fullscreen.model;

public class FullscreenInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long duration;
    public int showType;
}
