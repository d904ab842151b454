/*
 * Builds Android animators for a View: a six-step sway sequence, a layout-height tween, an integer
 * translationY tween, a fade that also switches visibility, and a one-property slide. Each factory
 * returns its animator without starting it, so the caller owns start, cancel and any further
 * setup. The height path writes through applyLayoutHeight, which changes the view's existing
 * LayoutParams, and setViewHeight is the public way to make that same write. The sequence, fade
 * and slide factories set their own durations, while the height and translation ones keep the
 * animator's default.
 */
package com.kwad.components.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.decoder.strings.StringDecoder;

/**
 * 动画包含不同类型：1、带有 View 高度变化的动画 2、带有 View 透明度变化的动画 3、带有 View 振动效果的动画
 */

public final class AnimationHelper {

    /**
     * Runs six ObjectAnimators on the same view one after another through playSequentially, each
     * on the property named by its decoder call. The total length is 300 + 8 × swayDuration ms, so
     * swayDuration 100 gives 1100 ms. The values run 0 → v, v → -v, -v → v, v → -v, -v → 0, where
     * v is vibrationSpeed, so the view swings between ±v and comes to rest at 0.
     */
    public static Animator createSequenceAnimator(View targetView,
                                                  @Nullable Interpolator customInterpolator,
                                                  long swayDuration,
                                                  float vibrationSpeed) {
        AnimatorSet animatorSet = new AnimatorSet();

        // The chosen curve is set only on the swayLeft and swayTransition steps, and the other
        // four steps keep the default interpolator.
        Interpolator interpolator = (customInterpolator == null)
                ? PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.00f)
                : customInterpolator;
        ObjectAnimator fadeAnimator =

                ObjectAnimator.ofFloat(targetView, StringDecoder.decrypt(new byte[]{}, 5), 1.0f, 1.0f);
        fadeAnimator.setDuration(300);

        // ObjectAnimator.setDuration returns the same animator, so chaining it in the initializer
        // works like a separate call.
        ObjectAnimator translationAnimator =

                ObjectAnimator.ofFloat(targetView, app.crypt.StringDecoder.decrypt2(new byte[]{}, 67), 0.0f, vibrationSpeed)
                        .setDuration(swayDuration);

        ObjectAnimator swayLeftAnimator =

                ObjectAnimator.ofFloat(targetView, StringDecoder.decrypt(new byte[]{}, 237), vibrationSpeed, -vibrationSpeed);
        // The full swings from +v to -v cover twice the distance of the half swings, so they get
        // twice the duration to keep the same speed.
        swayLeftAnimator.setDuration(2 * swayDuration);
        swayLeftAnimator.setInterpolator(interpolator);

        ObjectAnimator swayRightAnimator =
                ObjectAnimator.ofFloat(targetView, app.crypt.StringDecoder.decrypt2(new byte[]{}, 191),
                        -vibrationSpeed, vibrationSpeed)
                        .setDuration(2 * swayDuration);


        ObjectAnimator swayTransitionAnimator =

                ObjectAnimator.ofFloat(targetView, StringDecoder.decrypt(new byte[]{}, 77), vibrationSpeed, -vibrationSpeed)
                        .setDuration(2 * swayDuration);
        swayTransitionAnimator.setInterpolator(interpolator);

        ObjectAnimator swayFinalAnimator =
                ObjectAnimator.ofFloat(targetView, app.crypt.StringDecoder.decrypt2(new byte[]{}, 68), -vibrationSpeed, 0.0f)
                        .setDuration(swayDuration);
        animatorSet.playSequentially(fadeAnimator, translationAnimator, swayLeftAnimator, swayRightAnimator, swayTransitionAnimator, swayFinalAnimator);
        return animatorSet;
    }

    /**
     * Sets the start height at once, before the animator runs, and then writes each integer frame
     * value into the layout params. Both cancel and end force finalHeight, so a cancelled tween
     * still leaves the view at its target size and not at some value in between.
     */
    public static ValueAnimator createHeightAnimator(final View targetView, final int initialHeight, final int finalHeight) {

        // The view must already have LayoutParams, because getLayoutParams returns null when none
        // are set and the field write in applyLayoutHeight would then throw.
        applyLayoutHeight(targetView, initialHeight);
        ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeight, finalHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setViewHeight(targetView, value);
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                setViewHeight(targetView, finalHeight);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                setViewHeight(targetView, finalHeight);
            }
        });
        return heightAnimator;
    }

    /**
     * ObjectAnimator.ofInt(int...) is the static ValueAnimator.ofInt inherited by ObjectAnimator,
     * so this is a plain animator with no target, and only the listener moves the view.
     */
    public static ValueAnimator createTranslationYAnimator(final View targetView, int startY, int endY) {

        ValueAnimator translationAnimator = ObjectAnimator.ofInt(new int[]{startY, endY});
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int params = (int) animation.getAnimatedValue();
                targetView.setTranslationY(params);
            }
        });
        return translationAnimator;
    }


    /**
     * For a fade-in, the start callback sets alpha to 0 and makes the view VISIBLE, so a view that
     * was GONE can appear. For a fade-out, the end callback sets alpha to 0 and makes the view
     * GONE, so it stops taking layout space. On Android, cancel also delivers onAnimationEnd, so a
     * cancelled fade-out still hides the view.
     */
    public static ValueAnimator createAlphaAnimator(final View targetView, final boolean isFadeIn) {

        float initialAlpha = isFadeIn ? 0.0f : 1.0f;
        float finalAlpha = isFadeIn ? 1.0f : 0.0f;


        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(initialAlpha, finalAlpha);

        // This cubic Bezier, with control points (0.45, 0) and (0.60, 1), starts slowly and ends
        // slowly.
        alphaAnimator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.00f, 0.60f, 1.00f));


        alphaAnimator.setDuration(300);

        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {

                float animatedAlpha = (float) animation.getAnimatedValue();
                targetView.setAlpha(animatedAlpha);
            }
        });

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // A fade-out leaves visibility alone at the start, so the view has to be visible
                // already for the fade to show.
                if (!isFadeIn) {
                    targetView.setAlpha(0.0f);
                    targetView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isFadeIn) {
                    targetView.setAlpha(0.0f);
                    targetView.setVisibility(View.VISIBLE);
                }
            }
        });

        return alphaAnimator;
    }

    /**
     * The existing params object is changed in place and then set again, because setLayoutParams
     * is what asks for a new layout pass.
     */
    private static void applyLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view,
                                     int finalHeight) {
        applyLayoutHeight(view, finalHeight);
    }

    /**
     * Returns null when targetView is null, so callers have to check the result. Otherwise the
     * named property moves from initialPosition to finalPosition over 300 ms on an ease-out curve.
     */
    public static Animator createPropertyAnimator(View targetView, @Nullable Interpolator customInterpolator,
                                                  float initialPosition, float finalPosition) {
        if (targetView == null) {
            return null;
        }
        // 固定使用该插值器，不使用传入的插值器
        Interpolator interpolator = PathInterpolatorCompat.create(0.00f, 0.00f, 0.58f, 1.00f);

        ObjectAnimator slideAnimator =
                ObjectAnimator.ofFloat(targetView,
                        StringDecoder.decrypt(new byte[]{}, 33),
                        new float[]{initialPosition, finalPosition});
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(interpolator);

        return slideAnimator;
    }
}
