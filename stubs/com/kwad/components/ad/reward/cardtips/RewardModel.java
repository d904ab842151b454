// Stand-in for the Kuaishou SDK class RewardModel (only the members the tree uses).
package com.kwad.components.ad.reward.cardtips;

public class RewardModel {
    private com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public static RewardModel create(com.kwad.sdk.core.response.model.AdTemplate a0) {
        RewardModel m = new RewardModel();
        m.adTemplate = a0;
        return m;
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return adTemplate;}
}
