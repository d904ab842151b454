// Stand-in for the Kuaishou SDK class PushController (only the members the tree uses).
package com.kwad.components.ad.push;

public class PushController {
    private static final PushController INSTANCE = new PushController();
    public static PushController getInstance() {return INSTANCE;}
    public void onPushShown() {}
    public void onPushDismissed() {}
}
