// Stand-in for the Kuaishou SDK class AdRequest (only the members the tree uses).
package com.kwad.components.core.request;

public class AdRequest extends com.kwad.sdk.core.network.NetworkRequest {
    public AdRequest() {}
    public AdRequest(com.kwad.components.core.request.model.ImpInfo a0, java.util.List a1, boolean a2, Object a3) {}
    public void setRequestMode(int a0) {}
}
