// Stand-in for the Kuaishou SDK class AdLogHelper (only the members the tree uses).
package com.kwad.components.ad.reward.helper;

public class AdLogHelper {
    public static void report(boolean a0, com.kwad.sdk.core.response.model.AdTemplate a1, Object a2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a3) {}
}
