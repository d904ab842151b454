// Stand-in for the Kuaishou SDK class AdNetworking (only the members the tree uses).
package com.kwad.components.core.network;

public class AdNetworking {
    public AdNetworking() {}
    public AdNetworking(com.kwad.components.core.request.model.ImpInfo a0) {}
    public com.kwad.sdk.core.network.NetworkRequest createAdRequest() {return null;}
    public com.kwad.sdk.core.network.NetworkRequest createRequest() {return null;}
    public void request(com.kwad.sdk.core.network.RequestListener a0) {a0.onError(createRequest(), -1, "no network");}
}
