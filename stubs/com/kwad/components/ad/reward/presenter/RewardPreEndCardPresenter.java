// Stand-in for the Kuaishou SDK class RewardPreEndCardPresenter (only the members the tree uses).
package com.kwad.components.ad.reward.presenter;

public class RewardPreEndCardPresenter {
    public @interface PreEndPageStatus {
    }
}
