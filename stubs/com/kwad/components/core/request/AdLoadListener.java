// Stand-in for the Kuaishou SDK class AdLoadListener (only the members the tree uses).
package com.kwad.components.core.request;

public class AdLoadListener {
    public void onAdLoaded(com.kwad.sdk.core.response.model.AdResultData a0) {}
    public void onError(int a0, String a1) {}
}
