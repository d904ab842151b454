// Stand-in for the Kuaishou SDK class RewardMonitor (only the members the tree uses).
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public static void reportPlayFailed(Object a0, Object a1) {}
    public static void reportRenderFail(Object a0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason a1) {}
}
