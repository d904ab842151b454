// Stand-in for the Kuaishou SDK class RewardDialogModel (only the members the tree uses).
package com.kwad.components.ad.reward.dialog;

public class RewardDialogModel extends com.kwad.components.core.webview.tachikoma.dialog.TKDialogModel {
    public RewardDialogModel() {}
    public RewardDialogModel(com.kwad.components.ad.reward.RewardCallerContext a0) {}
    public void dispatchRewardEvent(com.kwad.components.ad.reward.session.RewardEvent a0) {}
    public com.kwad.components.ad.reward.dialog.RewardDialogModel.CallerContext getCallerContext() {return null;}
    public static class CallerContext {
        public com.kwad.components.ad.reward.dialog.RewardDialogModel.RewardListener rewardListener;
    }
    public static class RewardListener {
        public void onDialogLoaded() {}
    }
}
