// Stand-in for the Kuaishou SDK drawable SlideHintDrawable (only the members the tree uses); it draws nothing.
package com.kwad.components.ad.splashscreen.widget;

public class SlideHintDrawable extends android.graphics.drawable.Drawable {
    public SlideHintDrawable(android.content.Context a0, int a1) {}
    public void start() {}
    @Override public void draw(android.graphics.Canvas a0) {}
    @Override public void setAlpha(int a0) {}
    @Override public void setColorFilter(android.graphics.ColorFilter a0) {}
    @Override public int getOpacity() {return android.graphics.PixelFormat.TRANSPARENT;}
}
