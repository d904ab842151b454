// Stand-in for the Kuaishou SDK class AdRequestListener (only the members the tree uses).
package com.kwad.components.core.request;

public class AdRequestListener {
    public void onError(int a0, String a1) {}
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData a0) {}
}
