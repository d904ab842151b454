// Stand-in for the Kuaishou SDK class SlideHintDrawable (only the members the tree uses).
package com.kwad.components.ad.splashscreen.widget;

public class SlideHintDrawable {
    public SlideHintDrawable() {}
    public SlideHintDrawable(Object a0, int a1) {}
    public void start() {}
}
