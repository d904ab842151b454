/*
 * Shows a tip card on a reward page and animates it. bindView sets up the card root, looks up the
 * title view once and makes this class the root's click listener; bindData then puts the ad title
 * into that view. startShowAnimation plays a move, hold and move sequence on the root and reports
 * the end through AnimationEndCallback. Clicks on the root go to the caller context.
 */
package com.kwad.components.ad.reward.cardtips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import app.crypt.TextDecoder;
import com.strings.crypt.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.UiTask;

/**
 * 卡片提示
 */
public final class CardTipsPresenter extends LivePageBase implements View.OnClickListener {

    private TextView titleView;

    private RewardCallerContext actionHandler;// 点击处理


    public CardTipsPresenter(RewardCallerContext callerContext) {
        this.actionHandler = callerContext;
    }

    /**
     * Returns null for a null view so the caller can finish at once; otherwise plays three
     * animators in sequence, 500 + 2500 + 500 = 3500 ms in all.
     */
    private static Animator createSlideAnimator(View animView) {
        if (animView == null) {
            return null;
        }

        // Offset in pixels from a dimension resource; the first step moves to minus this value.
        final int yOffset = animView.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);

        // Cubic curve with control points (0,0) and (0.58,1), an ease-out shared by the first and
        // last steps.
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1f);
        AnimatorSet slideAnimatorSet = new AnimatorSet();

        ObjectAnimator upAnimator = ObjectAnimator.ofFloat(animView, StringDecoder.decode(new byte[]{}, 134), -yOffset)
                .setDuration(500);
        upAnimator.setInterpolator(interpolator);
        // Runs from 1 to 1, so it holds the value for 2500 ms as a pause between the two moves.
        ObjectAnimator alphaAnimatorMid = ObjectAnimator.ofFloat(animView, TextDecoder.decode(new byte[]{}, 159),
                1.f, 1.f)
                .setDuration(2500);

        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(animView, StringDecoder.decode(new byte[]{}, 79), 0f)
                .setDuration(500);
        hideAnimator.setInterpolator(interpolator);

        slideAnimatorSet.playSequentially(upAnimator, alphaAnimatorMid, hideAnimator);
        return slideAnimatorSet;
    }

    public final void startShowAnimation(final AnimationEndCallback callback, long delay) {
        final Animator animatorSet = createSlideAnimator(rootView);
        // On this path callback is called directly, so it must be non-null here.
        if (animatorSet == null) {
            callback.onFinish();
            return;
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        // Start is posted on the root view's thread after a fixed 500 ms.
        rootView.postDelayed(new UiTask() {
            @Override
            public final void doTask() {
                animatorSet.start();
            }
        }, 500L);
    }

    public final void bindView(ViewGroup root) {
        super.setupRootView(root, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The lookup happens only on the first bind; later binds reuse the found view.
        if (titleView == null) {
            titleView = (TextView) rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the card root itself are forwarded.
        if (v.equals(rootView)) {
            actionHandler.handleClick(1, actionHandler.mContext, 1, 1);
        }
    }

    @Override
    public final void bindData(RewardModel rewardModel) {
        super.bindData(rewardModel);
        AdTemplate rewardAdTemplate = rewardModel.getAdTemplate();
        if (rewardAdTemplate != null) {
            String title = AdInfoFlags.getTitleInfo(rewardAdTemplate).title;
            // With no title, or before bindView has found the view, the current text stays as it
            // is.
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
        }
    }

    /**
     * Called when the sequence ends or is cancelled, or at once when there is no view to animate.
     */
    public interface AnimationEndCallback {
        void onFinish();
    }

}
