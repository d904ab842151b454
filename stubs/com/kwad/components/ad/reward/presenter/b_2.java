// Stand-in for the Kuaishou SDK class b_2 (only the members the tree uses).
package com.kwad.components.ad.reward.presenter;

public class b_2 {
    public com.kwad.components.ad.reward.presenter.b_2 b;
    public com.kwad.components.ad.reward.presenter.b_2 c;
    public void as() {}
    public Object cG(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public com.kwad.components.ad.reward.presenter.b_2 cH(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public boolean cJ(com.kwad.sdk.core.response.model.AdTemplate a0) {return false;}
    public static void d(String a0, String a1) {}
    public void e(java.util.List<com.kwad.components.core.i.c> a0) {}
    public void onError(int a0, String a1) {}
    public void onRequestResult(int a0) {}
    public void onUnbind() {}
}
