// Stand-in for the Kuaishou SDK class NativeAdExtraDataImpl (only the members the tree uses).
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
