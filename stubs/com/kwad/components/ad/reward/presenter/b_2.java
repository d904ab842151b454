// Stand-in for the Kuaishou SDK's reward presenter base b_2 (only the members the tree uses).
package com.kwad.components.ad.reward.presenter;

public class b_2 {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.ad.reward.g_2 rX;
    public void as() {}
    public void onUnbind() {}
}
