// Stand-in for the Kuaishou SDK class RewardDialogBridgeHandler (only the members the tree uses).
package com.kwad.components.ad.reward.dialog;

public class RewardDialogBridgeHandler extends com.kwad.components.core.webview.tachikoma.TKBridgeHandler {
    public RewardDialogBridgeHandler() {}
    public RewardDialogBridgeHandler(Object a0, Object a1, android.content.Context a2) {}
}
