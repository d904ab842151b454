// Stand-in for the Kuaishou SDK view KsSlideHandView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideHandView extends android.view.View {
    public KsSlideHandView(android.content.Context a0) {super(a0);}
    public void reset() {}
}
