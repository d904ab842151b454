// Stand-in for the Kuaishou SDK class RewardTimeParams (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class RewardTimeParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int rewardTime;
}
