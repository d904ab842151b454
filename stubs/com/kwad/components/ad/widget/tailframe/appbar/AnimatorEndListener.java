// Stand-in for the Kuaishou SDK class AnimatorEndListener (only the members the tree uses).
package com.kwad.components.ad.widget.tailframe.appbar;

public class AnimatorEndListener extends android.animation.AnimatorListenerAdapter {
    public void onAnimationEnd(android.animation.Animator a0) {}
}
