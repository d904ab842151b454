// Stand-in for the Kuaishou SDK view DetailVideoView (only the members the tree uses); it plays nothing.
package com.kwad.components.core.video;

public class DetailVideoView extends android.widget.FrameLayout {
    public DetailVideoView(android.content.Context a0) {super(a0);}
    public android.animation.ValueAnimator createResizeAnimator(com.kwad.sdk.core.response.model.AdTemplate a0, int a1,
            android.animation.ValueAnimator.AnimatorUpdateListener a2) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(getHeight(), a1);
        animator.addUpdateListener(a2);
        return animator;
    }
}
