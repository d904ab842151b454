/*
 * Renders the coupon card and drives its animations. The constructor inflates the layout and wires
 * the action button, and bind fills the texts from the first coupon in the ad's product info. On a
 * posted UI task bind then plays the enter animation. When that ends, it reports event 169, fades
 * the background over the configured duration and, after the same delay, starts the exit
 * animation, which may also move the card toward startLocation. The Listener receives
 * action-button clicks and a dismiss request once the exit animation ends, and CouponContent turns
 * a CouponInfo into display text.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.cardtips.BaseCardTips;
import com.kwad.components.ad.reward.cardtips.RewardModel;
import com.kwad.sdk.R;
import com.kwad.sdk.blocklist.ThemeUtils;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.kwad.sdk.view.utils.ScreenUtils2;
import com.strings.decoder.StringDecoder;

import protect.runtime.strings.cipher.impl.StringCipher;

public final class CouponDialogView
        extends BaseCardTips
        implements View.OnClickListener {

    private final ViewGroup rootView;
    private ImageView bgView;
    private View cardView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private Button actionButton;
    @Nullable
    private Listener listener;
    private int[] startLocation;

    /**
     * position is stored by reference, so later changes the caller makes to the array are seen
     * when the exit animation is built.
     */
    public CouponDialogView(Context context, @Nullable ViewGroup parent, @Nullable int[] position) {
        startLocation = position;
        // Inflated with attachToRoot false, so the caller has to add getRootView to a container;
        // the dialog returns it as its content view.
        rootView = (ViewGroup) ThemeUtils.inflate(
                context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    /**
     * All views are looked up once here, and only the action button gets a click listener.
     */
    private void bindViews(ViewGroup root) {
        cardView = root.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = root.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = root.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = root.findViewById(R.id.ksad_coupon_dialog_content);
        descView = root.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = root.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    // Plays the card enter animation, then fades the background and starts the exit animation after the configured duration.
    @Override
    public final void bind(final RewardModel model) {
        super.bind(model);
        // May be null when the ad has no coupon. bindCoupon then leaves the texts as inflated, but
        // the animations still run.
        final CouponContent for_content = CouponContent.fromTemplate(model.getAdTemplate());

        bindCoupon(for_content);
        // The same duration drives the background fade and the delay before the exit, so the exit
        // starts about when the fade finishes.
        final long fadeDur = com.kwad.components.ad.reward.config.RewardConfigHelper.getCouponShowDuration();
        // Posted to the view's queue, so the animators start on the UI thread after the work
        // already queued there.
        rootView.post(new UiTask() {
            @Override public void doTask() {
                final Animator enterAnimator = createCardEnterAnimator(
                        CouponDialogView.this, cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);
                        // Removing the listener stops the report and the timed exit from repeating
                        // if this animator is started again.
                        enterAnimator.removeListener(this);
                        // Reports event 169 for the template, with no extra data, once the card
                        // has fully appeared.
                        AdLogReporter.reportEvent(model.getAdTemplate(), 169, null);
                        getFadeAnimator(CouponDialogView.this, bgView, fadeDur).start();
                        // Example: with a duration of 3000 ms, the background fades for 3 s and
                        // the exit animation begins about 3 s after the card has appeared.
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override public void run() {
                                runDismissAnimation(CouponDialogView.this);
                            }
                        }, null, fadeDur);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    /**
     * Each view is null-checked, so a layout without one of the ids still binds the rest.
     */
    private void bindCoupon(CouponContent content) {
        if (content == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(content.getTitle());
        }
        if (contentView != null) {
            contentView.setText(content.buildValueSpan(rootView.getContext()));
        }
        if (descView != null) {
            descView.setText(content.getDescription());
        }
        if (actionButton != null) {
            actionButton.setText(content.getActionText());
        }
    }

    private static Animator getFadeAnimator(
            CouponDialogView couponDialogView, ImageView bgView, long fadeDur) {
        return createFadeAnimator(bgView, fadeDur);
    }

    @Override
    public final void onClick(View view) {
        // Clicks on other views, and clicks made before setListener, are ignored.
        if (view.equals(actionButton) && listener != null) {
            listener.onCouponClick();
        }
    }

    private static Animator createCardEnterAnimator(CouponDialogView couponDialogView, View cardView) {
        return createEnterAnimator(cardView);
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCouponClick();
        void onDismiss();
    }

    /**
     * Dismissal is reported only from onAnimationEnd. Android also calls that method after a
     * cancel, so a cancelled exit still dismisses.
     */
    private void startExitAnimation() {
        final Animator exitAnimator = buildExitAnimator(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                super.onAnimationEnd(anim);
                exitAnimator.removeListener(this);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        exitAnimator.start();
    }

    private static Animator createFadeAnimator(ImageView bgView, long dur) {
        // Fades from the current alpha rather than from 1, so a partly faded background does not
        // jump.
        float startAlpha = bgView.getAlpha();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bgView,
                StringCipher.decrypt(new byte[]{}, 155), new float[]{startAlpha, 0.0F});
        fadeOut.setDuration(dur);
        return fadeOut;
    }

    /**
     * Two card properties animate together from 0 to 1 over 300 ms.
     */
    private static Animator createEnterAnimator(View cardView) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(cardView,
                StringCipher.decrypt(new byte[]{}, 223), new float[]{0f, 1f});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardView,
                StringDecoder.decode(new byte[]{}, 218), new float[]{0f, 1f});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(alpha, scaleX);
        return set;
    }

    /**
     * Lets the delayed Runnable in bind reach the instance's exit animation.
     */
    private static void runDismissAnimation(CouponDialogView couponDialogView) {
        couponDialogView.startExitAnimation();
    }

    // When a target location was passed in, the card also moves towards it while leaving.
    private Animator buildExitAnimator(View card) {
        // An accelerating curve for the fade and shrink, so the card leaves slowly at first and
        // then quickly.
        Interpolator accelInterp = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1f);

        ObjectAnimator exitAlpha = ObjectAnimator.ofFloat(card,
                StringDecoder.decode(new byte[]{}, 6), new float[]{1f, 0f});
        ObjectAnimator exitSx = ObjectAnimator.ofFloat(card,
                StringCipher.decrypt(new byte[]{}, 9), new float[]{1f, 0f});
        exitAlpha.setInterpolator(accelInterp);
        exitSx.setInterpolator(accelInterp);

        ObjectAnimator exitX = null;
        ObjectAnimator exitY = null;
        // Movement needs both the x and y of the target. A null or shorter array skips it, as does
        // a null view location.
        if (startLocation != null && startLocation.length >= 2) {
            int[] posArr = ScreenUtils2.getViewLocation(card);
            if (posArr != null) {
                Interpolator posInterp = PathInterpolatorCompat.create(0.33f, 0.0f, 0.83f, 1.0f);
                // A single-value ofFloat animates from the current value to this target: the
                // target's offset from the card's screen position. Example: card at (100, 400) and
                // target at (600, 50) give offsets 500 and -350.
                exitX = ObjectAnimator.ofFloat(card,
                        StringCipher.decrypt(new byte[]{}, 214),
                        new float[]{startLocation[0] - posArr[0]});
                exitY = ObjectAnimator.ofFloat(card,
                        StringDecoder.decode(new byte[]{}, 206),
                        new float[]{startLocation[1] - posArr[1]});
                exitX.setInterpolator(posInterp);
                exitY.setInterpolator(posInterp);
            }
        }

        // holdStep keeps its property at 1, then endStep drops it to 0, so this part falls later
        // than the other exit parts.
        ObjectAnimator holdStep = ObjectAnimator.ofFloat(card,
                StringDecoder.decode(new byte[]{}, 202), new float[]{1f, 1f});
        holdStep.setDuration(200);
        ObjectAnimator endStep = ObjectAnimator.ofFloat(card,
                StringDecoder.decode(new byte[]{}, 157), new float[]{1f, 0f});
        endStep.setDuration(200);
        AnimatorSet pulse = new AnimatorSet();
        pulse.playSequentially(holdStep, endStep);

        AnimatorSet combined = new AnimatorSet();
        // An AnimatorSet duration overrides every child's duration, the nested pulse included.
        // Hold and drop therefore each last 500 ms, and the whole exit takes about 1000 ms.
        combined.setDuration(500);
        if (exitX != null) {
            combined.playTogether(exitAlpha, exitSx, pulse, exitX, exitY);
        } else {
            combined.playTogether(exitAlpha, exitSx, pulse);
        }
        return combined;
    }

    public static final class CouponContent {
        private CharSequence title;
        private CharSequence value;
        private CharSequence description;
        private CharSequence actionWords;

        /**
         * The description is formatted from displayBase, or left empty when displayBase is null or
         * empty, since TextUtils.isEmpty covers both.
         */
        private CouponContent(@NonNull CouponInfo info) {
            this.title = info.displayTitle;
            this.value = info.displayValue;
            if (!TextUtils.isEmpty(info.displayBase)) {
                this.description = String.format(StringDecoder.decode(
                        new byte[]{}, 42), info.displayBase);
            } else {
                this.description = "";
            }
            this.actionWords = info.displayActionWords;
        }

        @Nullable
        private static CouponContent fromCouponInfo(CouponInfo info) {
            if (info == null) {
                return null;
            }
            return new CouponContent(info);
        }

        /**
         * Builds the prefix followed by value and sizes only the first character (0 to 1) with the
         * prefix dimension. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
         */
        public final CharSequence buildValueSpan(Context ctx) {
            int prefixSize = ctx.getResources().getDimensionPixelSize(
                    R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(prefixSize);
            SpannableString result = new SpannableString(
                    new StringBuilder(
                            StringCipher.decrypt(new byte[]{}, 235)
                    ).append(this.value).toString());
            result.setSpan(sizeSpan, 0, 1, 17);
            return result;
        }

        public final CharSequence getTitle() { return this.title; }
        public final CharSequence getDescription() { return this.description; }
        public final CharSequence getActionText() { return this.actionWords; }

        /**
         * Returns null when there is no product info or the coupon list is null or empty;
         * otherwise only the first coupon is used.
         */
        @Nullable
        public static CouponContent fromTemplate(AdTemplate tpl) {
            AdProductInfo productInfo = AdInfoHelper.getProductInfo(
                    AdInfoExtractor.getAdInfo(tpl));
            if (productInfo == null || productInfo.couponList == null
                    || productInfo.couponList.size() <= 0) {
                return null;
            }
            return fromCouponInfo(productInfo.couponList.get(0));
        }
    }
}
