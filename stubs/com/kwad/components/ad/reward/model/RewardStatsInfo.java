// Stand-in for the Kuaishou SDK class RewardStatsInfo (only the members the tree uses).
package com.kwad.components.ad.reward.model;

public class RewardStatsInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int statsCount;
    public long statsTime;
    public static Object getStats() {return null;}
    public static void record(android.content.Context a0) {}
}
