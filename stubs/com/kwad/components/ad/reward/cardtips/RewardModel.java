// Stand-in for the Kuaishou SDK class RewardModel (only the members the tree uses).
package com.kwad.components.ad.reward.cardtips;

public class RewardModel {
    public static com.kwad.components.ad.reward.cardtips.RewardModel.Create create(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return null;}
    public static class Create {
    }
}
