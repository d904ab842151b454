// Stand-in for the Kuaishou SDK class PushShowCallback (only the members the tree uses).
package com.kwad.components.ad.common.callback;

public class PushShowCallback {
    public void onDismiss() {}
    public void onShow() {}
}
