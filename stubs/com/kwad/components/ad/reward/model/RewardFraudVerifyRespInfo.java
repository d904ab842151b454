// Stand-in for the Kuaishou SDK class RewardFraudVerifyRespInfo (only the members the tree uses).
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public boolean fraud;
        public int getCode() { return code; }
        public boolean isFraud() { return fraud; }
    }
}
