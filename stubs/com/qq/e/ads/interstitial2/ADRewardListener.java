package com.qq.e.ads.interstitial2;

import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface ADRewardListener {
    void onReward(Map<String, Object> info);
}
