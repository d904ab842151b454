// Stand-in for the Kuaishou SDK class RewardReportHelper (only the members the tree uses).
package com.kwad.components.ad.reward.report;

public class RewardReportHelper {
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate a0, String a1, String a2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a3, Object a4) {}
}
