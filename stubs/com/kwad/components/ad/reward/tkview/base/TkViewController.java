// Stand-in for the Kuaishou SDK class TkViewController (only the members the tree uses).
package com.kwad.components.ad.reward.tkview.base;

public class TkViewController {
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() {return null;}
}
