// Stand-in for the Kuaishou SDK view KsSlideRoundView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideRoundView extends android.view.View {
    public KsSlideRoundView(android.content.Context a0) {super(a0);}
    public void reset() {}
}
