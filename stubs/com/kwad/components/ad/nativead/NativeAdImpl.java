// Stand-in for the Kuaishou SDK class NativeAdImpl (only the members the tree uses).
package com.kwad.components.ad.nativead;

public class NativeAdImpl {
    public NativeAdImpl() {}
    public NativeAdImpl(com.kwad.sdk.core.response.model.AdTemplate a0) {}
}
