// Stand-in for the Kuaishou SDK class KsSlideHandView (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideHandView {
    public void reset() {}
}
