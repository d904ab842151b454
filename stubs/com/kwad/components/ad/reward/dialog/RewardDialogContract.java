// Stand-in for the Kuaishou SDK class RewardDialogContract (only the members the tree uses).
package com.kwad.components.ad.reward.dialog;

public interface RewardDialogContract {
}
