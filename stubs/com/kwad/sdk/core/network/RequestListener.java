// Stand-in for the Kuaishou SDK class RequestListener (only the members the tree uses).
package com.kwad.sdk.core.network;

public class RequestListener {
    public void onError(com.kwad.sdk.core.network.NetworkRequest a0, int a1, String a2) {}
    public void onSuccess(com.kwad.sdk.core.network.NetworkRequest a0, com.kwad.sdk.core.response.model.BaseResultData a1) {}
}
