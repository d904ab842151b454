/*
 * Drives a looping swap animation between two buttons inside an install container: one button
 * fades out, the other grows from zero to the container's size, holds, then fades while the first
 * grows back. startAnimation builds an AnimatorSet sized from the container and starts it, and an
 * end listener reposts a restart 1600 ms later through ThreadUtils. The cancelled flag and
 * pendingRunnable are shared between that listener and cancelAnimation or markCancelled, which
 * stop the loop. The container must already have a non-zero size before startAnimation does
 * anything.
 */
package com.kwad.components.ad.installanim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.crypt.strings.decode.core.StringDecoder;
import com.decoder.text.TextDecoder;
import com.kwad.components.ad.widget.tailframe.appbar.AnimatorEndListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThreadUtils;

public final class InstallCardAnimator {
    private Button installActionButton;
    private Button installStartButton;
    private View installContainer;
    /**
     * Stays null until the first startAnimation call that finds a non-zero container, then is
     * reused for every loop.
     */
    @Nullable
    private android.animation.Animator animator;
    /**
     * Restart task posted after each run ends; it is created once and cleared by cancelAnimation.
     */
    private Runnable pendingRunnable;
    private View rootView;

    /**
     * When true, the end listener skips scheduling a restart; cancelAnimation and markCancelled
     * set it, and startAnimation resets it.
     */
    private boolean cancelled = false;

    public InstallCardAnimator(View view) {
        rootView = view;
        initView();
    }

    private static android.animation.Animator createFadeAnimator(View view, long duration) {
        // Animates the decoded property from 1 to 0 over the given duration on an ease-out curve
        // with control points (0,0) and (0.58,1).
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 99), 1.0f, 0.0f);
        ofFloat.setDuration(duration);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    // Fades out the start view, grows the action view, holds it, then fades it out and grows the start view back.
    private static android.animation.Animator createInstallAnimatorSet(final View view, final View otherView, int width, int height, long holdDuration, long stepDuration) {
        android.animation.Animator createFadeAnimator = createFadeAnimator(view, 200L);
        float widthValue = width;
        float heightValue = height;
        // Runs when the action view finishes growing: it restores the start view's alpha to 1 but
        // collapses it to 0×0, so the view stays hidden and the last size animator can grow it
        // back.
        AnimatorEndListener resetListener = new AnimatorEndListener() {
            @Override
            public final void onAnimationEnd(android.animation.Animator animator) {
                super.onAnimationEnd(animator);
                view.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        };
        android.animation.Animator createSizeAnimator = createSizeAnimator(otherView, widthValue, heightValue, 200L);
        createSizeAnimator.addListener(resetListener);
        // Animates from 1.0 to 1.0, so nothing visibly changes; its 1600 ms duration acts as a
        // pause while the action view is shown.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(otherView, StringDecoder.decode(new byte[]{}, 133), 1.0f, 1.0f);
        ofFloat.setDuration(1600L);
        android.animation.Animator createFadeAnimatorBack = createFadeAnimator(otherView, 200L);
        android.animation.Animator createSizeAnimatorBack = createSizeAnimator(view, widthValue, heightValue, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        // Order: fade the start view, grow the action view, pause, fade the action view, grow the
        // start view; 200+200+1600+200+200 = 2400 ms per run.
        animatorSet.playSequentially(createFadeAnimator, createSizeAnimator, ofFloat, createFadeAnimatorBack, createSizeAnimatorBack);
        return animatorSet;
    }

    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    // Grows the view from zero to the given size, scaling its text size along with the height.
    private static android.animation.Animator createSizeAnimator(final View view, float width, final float height, long duration) {
        // Width follows height by this fixed ratio so the shape matches the target; for example,
        // width 300 and height 100 give ratio 3, so an animated height of 50 yields width 150.
        final float ratio = width / height;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, height);
        ofFloat.setDuration(duration);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float currentWidth = ratio * floatValue;
                // Text size scales linearly with progress, so at height 50 of 100 it is half the
                // dimen value; the check avoids dividing by zero.
                if (height != 0.0f) {
                    float textSize = (floatValue / height) * dimension;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // Values are truncated when applied, so 49.7 becomes 49 px.
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) currentWidth;
                    view.setLayoutParams(layoutParams);
                }
            }
        };
        ofFloat.addUpdateListener(updateListener);
        return ofFloat;
    }

    public final void startAnimation() {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 0), TextDecoder.decode(new byte[]{}, 84));
        int height = installContainer.getHeight();
        int width = installContainer.getWidth();
        // Before layout the container measures 0, which would make the ratio divide by zero, so
        // nothing starts until it has a size.
        if (!(height == 0 || width == 0)) {
            AnimatorEndListener endListener;
            // Built only once, and later calls reuse it, so container size changes after the first
            // build are not picked up.
            if (animator == null) {
                animator = createInstallAnimatorSet(installStartButton, installActionButton, width, height, 1600, 200);
                endListener = new AnimatorEndListener() {
                    @Override
                    public final void onAnimationEnd(final android.animation.Animator endedAnimator) {
                        if (cancelled) {
                            return;
                        }
                        // The runnable captures the animator passed to the first end callback and
                        // is reused for later reposts.
                        if (pendingRunnable == null) {
                            pendingRunnable = new Runnable() {
                                @Override
                                public final void run() {
                                    endedAnimator.start();
                                }
                            };
                        }
                        // Each completed run schedules the next start 1600 ms later, which forms
                        // the loop.
                        ThreadUtils.postDelayed(pendingRunnable, null, 1600);
                    }
                };
                animator.addListener(endListener);
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 46), new StringBuilder(TextDecoder.decode(new byte[]{}, 54)).append(animator.isStarted()).toString());
            // Starting only when the set is not already started keeps repeated calls from
            // restarting a run midway.
            if (!animator.isStarted()) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 137), TextDecoder.decode(new byte[]{}, 207));
                animator.start();
            }
            // Cleared after the start so an earlier markCancelled or cancelAnimation no longer
            // blocks the loop.
            cancelled = false;
        }
    }

    public final void release() {
        cancelAnimation();
    }

    public final void cancelAnimation() {
        android.animation.Animator currentAnimator = animator;
        if (currentAnimator != null) {
            // Cancelling a running set reports an end to its listeners, which may post the restart
            // runnable before the flag is set; the removeCallbacks step below clears that post.
            currentAnimator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            ThreadUtils.removeCallbacks(runnable);
            // Nulling it makes the end listener build a fresh runnable next time.
            pendingRunnable = null;
        }
    }

    public final void markCancelled() {
        // Only stops further restarts from being scheduled; a run in progress finishes normally.
        cancelled = true;
    }
}
