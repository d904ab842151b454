// Stand-in for the Kuaishou SDK class PushDialog (only the members the tree uses).
package com.kwad.components.ad.push;

public class PushDialog {
    public PushDialog() {}
    public PushDialog(android.content.Context a0, com.kwad.sdk.core.response.model.AdTemplate a1) {}
    public boolean isReady() {return false;}
    public void show(com.kwad.components.ad.common.callback.PushShowCallback a0) {}
}
