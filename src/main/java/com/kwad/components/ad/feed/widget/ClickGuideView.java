/*
 * Shows an animated tap hint in which a hand image moves out and back while two circle images fade
 * and grow around it, for at most five cycles. The constructor inflates the layout and looks up
 * the three image views, which prepareAnimations needs. start builds all four animations and
 * chains them: the hand's out animator ends by starting both circle animations along with the in
 * animator, and the in animator's end starts the out animator again until count reaches five. stop
 * cancels whichever animations exist; before any start call all four fields are null and it does
 * nothing.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crypt.strings.StringDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.blocklist.ThemeUtils;
import com.kwad.sdk.screen.util.ScreenUtils2;

import app.crypt.StringCipher;

public final class ClickGuideView extends FrameLayout {
    private Animator handOutAnimator;
    private Animator handInAnimator;
    private Animation insideCircleAnimation;
    private Animation outsideCircleAnimation;
    private ImageView insideCircleView;
    private ImageView outsideCircleView;
    private ImageView handView;
    /**
     * Completed in-animations, set to zero only in the constructor, so a second start on the same
     * view runs a single cycle before the limit check ends it.
     */
    private int count;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        ThemeUtils.inflate(context, R.layout.ksad_promote_ad_click, this);
        this.insideCircleView = (ImageView) findViewById(R.id.ksad_inside_circle);
        this.outsideCircleView = (ImageView) findViewById(R.id.ksad_outside_circle);
        this.handView = (ImageView) findViewById(R.id.ksad_hand);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i2) {
        super(context, attributeSet, 0);
        this.count = 0;
        initView(context);
    }

    /**
     * Builds one circle pulse: alpha falls from f2 to zero while the view grows by i2 divided by
     * 10dp in pixels, both over 200 ms. For the inner circle that is about 34dp / 10dp = 3.4
     * times, and for the outer circle 50dp / 10dp = 5 times.
     */
    private Animation createFadeScaleAnimation(final View view, float f2, int i2) {
        float a2 = ScreenUtils2.dip2px(getContext(), 10.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(f2, 0.0f);
        float f3 = i2 / a2;
        // Pivot type 1 with 0.5 places the pivot at the view's own center, so the circle grows
        // evenly in every direction.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, f3, 1.0f, f3, 1, 0.5f, 1, 0.5f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200L);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                // Hides the circle once the pulse ends, so it is not left showing between cycles.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animationSet;
    }

    private void prepareAnimations() {
        Animator createOutAnimator = createOutAnimator(this.handView);
        this.handOutAnimator = createOutAnimator;
        this.handInAnimator = createInAnimator(this.handView);
        // The inner circle starts at 0.45 alpha and the outer at 0.5, and their target sizes
        // differ, so the two rings spread out at different rates.
        this.insideCircleAnimation = createFadeScaleAnimation(this.insideCircleView, 0.45f, ScreenUtils2.dip2px(getContext(), 34.0f));
        this.outsideCircleAnimation = createFadeScaleAnimation(this.outsideCircleView, 0.5f, ScreenUtils2.dip2px(getContext(), 50.0f));
        createOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.this.insideCircleView.startAnimation(ClickGuideView.this.insideCircleAnimation);
                ClickGuideView.this.outsideCircleView.startAnimation(ClickGuideView.this.outsideCircleAnimation);
                // Circles and hand-in start together, so each pulse plays while the hand returns.
                ClickGuideView.this.handInAnimator.start();
            }
        });
        this.handInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.this.count++;
                // The tap cycle runs at most five times.
                if (ClickGuideView.this.count >= 5) {
                    return;
                }
                ClickGuideView.this.handOutAnimator.start();
            }
        });
    }

    /**
     * Each call rebuilds all four animations and overwrites the fields, so stop afterwards reaches
     * only the most recently built set.
     */
    public final void start() {
        prepareAnimations();
        this.handOutAnimator.start();
    }

    public final void stop() {
        Animator animator = this.handOutAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.handInAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        Animation animation = this.insideCircleAnimation;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = this.outsideCircleAnimation;
        if (animation2 != null) {
            animation2.cancel();
        }
    }

    /**
     * Runs three properties, named by decoded strings, from -10, -9.5dp and -9.5dp back to 0
     * together over 250 ms. These start values are exactly where createOutAnimator finishes.
     */
    private Animator createInAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 140), -10.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringCipher.decrypt(new byte[]{}, 200), -ScreenUtils2.dip2px(getContext(), 9.5f), 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 76), -ScreenUtils2.dip2px(getContext(), 9.5f), 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    /**
     * Moves the same three properties from 0 to -10, -9.5dp and -9.5dp over 250 ms.
     * createInAnimator reverses these values, so each out-and-in pair leaves the hand back at
     * rest.
     */
    private Animator createOutAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringCipher.decrypt(new byte[]{}, 84), 0.0f, -10.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 160), 0.0f, -ScreenUtils2.dip2px(getContext(), 9.5f));
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, StringCipher.decrypt(new byte[]{}, 107), 0.0f, -ScreenUtils2.dip2px(getContext(), 9.5f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }
}
