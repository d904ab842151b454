/*
 * Drives a "middle end card" that slides up over the reward video while it is still playing and
 * later shrinks back. Loaded extra ads arrive through onLoaded, which builds a
 * MiddleEndCardController holding the main ad followed by those ads. Playback progress from the
 * play module feeds updatePlayProgress, which shows the card once the first loaded ad's show time
 * passes and hides it after its show duration. onPlayEnd finishes whatever step is left. Show and
 * hide share the screen-width-based offsets, cardOffset and endPageStatus, so the hide geometry
 * depends on values set during show.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.d.wa.ifExeE;
import com.kwad.components.ad.reward.MiddleEndCardController;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.PlayEndListener;
import com.kwad.components.ad.webcard.WebCardController;
import com.kwad.components.core.load.AdItem;
import com.kwad.components.core.loader.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.core.webview.jshandler.AggregationAdHandler;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.card.WebCardParams;
import com.kwad.sdk.core.webview.handler.listener.WebCardClickListener;
import com.kwad.sdk.ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypt.ooooOooo;

public final class MiddleEndCardPresenter extends BasePresenter implements PlayEndListener, AdLoader.LoadCallback,
        AggregationAdHandler.AdSelectListener {
    /**
     * Animators are kept in fields so onUnbind can cancel the show and web card animations.
     */
    private Animator showAnimator;
    private Animator webCardAnimator;
    private List<LoadedAd> loadedList;
    private Animator hideAnimator;

    private ImageView blurCoverView;

    private View middleEndCardView;
    private View webCardView;

    private DetailVideoView videoView;

    private KsLogoView logoView;

    private FrameLayout webCardContainer;

    @Nullable
    private MiddleEndCardController endCardAdapter;

    // 1: not shown yet, 2: showing, 3: hidden
    @RewardPreEndCardPresenter.PreEndPageStatus
    private int endPageStatus = 1;

    private AdTemplate firstTemplate;

    private long showTime = -1;
    private long hideTime = -1;

    /**
     * Holds the video view's layout gravity from before onBind changed it, so onUnbind can put it
     * back.
     */
    private int savedVideoState;

    /**
     * Once a timed show attempt fails this latches true, and updatePlayProgress then does nothing
     * for the rest of the binding, including the hide.
     */
    private boolean showFailed;

    private final long longDuration = 500;
    private final long shortDuration = 50;

    /**
     * The offsets are screen width divided by these values: on a 1080 px wide screen the full
     * offset is 1080 / 1.2254902 ≈ 881.3 and the partial offset is 1080 / 0.80472106 ≈ 1342.1.
     */
    private float fullHeightDivisor = 1.2254902f;

    private float partialHeightDivisor = 0.80472106f;

    /**
     * Set to minus the card height when the card is shown, then reused by the hide step to work
     * out the shrunk height.
     */
    private float cardOffset = 0;

    private boolean endCardShown = false;

    /**
     * Forwards only the current position; the duration argument is ignored.
     */
    private VideoPlayStateListener playStateListener = new VideoPlayStateListener() {

        @Override
        public void onMediaPlayProgress(long duration, long currentPosition) {
            updatePlayProgress(currentPosition);
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        // The views are looked up once here; every later method assumes these lookups succeeded
        // and uses the fields without null checks, except videoView in onUnbind.
        middleEndCardView = findViewById(R.id.ksad_middle_end_card);
        videoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        logoView = (KsLogoView) findViewById(R.id.ksad_splash_logo_container);
        blurCoverView = (ImageView) findViewById(R.id.ksad_blur_video_cover);
        webCardView = findViewById(R.id.ksad_play_web_card_webView);
        webCardContainer = (FrameLayout) findViewById(R.id.ksad_middle_end_card_webview_container);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.callerContext.playModule.addPlayStateListener(playStateListener);
        this.callerContext.addPlayEndListener(this);
        this.callerContext.addLoadCallback(this);

        // Saves the current gravity before forcing a fixed one, so the change is undone in
        // onUnbind.
        savedVideoState = ScreenUtils.getLayoutGravity(videoView);
        ScreenUtils.setLayoutGravity(videoView, 49);
        logoView.bindAdTemplate(mAdTemplate);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Clears the readiness flag on the shared caller context, so a later binding does not see
        // a web card from this one as loaded.
        this.callerContext.middleEndCardLoaded = false;
        this.callerContext.playModule.removePlayStateListener(playStateListener);
        this.callerContext.removePlayEndListener(this);
        this.callerContext.removeLoadCallback(this);
        if (endCardAdapter != null) {
            endCardAdapter.release();
        }
        if (webCardAnimator != null) {
            webCardAnimator.cancel();
        }
        if (videoView != null) {
            ScreenUtils.setLayoutGravity(videoView, savedVideoState);
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        webCardAnimator = null;
        showAnimator = null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onError(int code, String msg) {
        Logger.w(ifExeE.ooooOooo(new byte[]{}, 247), ifExeE.ooooOooo(new byte[]{}, 132) + msg);
    }

    @Override
    public void onRequestResult(int result) {
        Logger.w(ooooOooo.ooooOooo(new byte[]{}, 150), ifExeE.ooooOooo(new byte[]{}, 22) + result);
    }

    @Override
    public void onLoaded(@Nullable List<LoadedAd> result) {
        Logger.d(ifExeE.ooooOooo(new byte[]{}, 233), ooooOooo.ooooOooo(new byte[]{}, 87) + result);
        // With no result, no controller is created, firstTemplate stays null and every timing and
        // play-end path stays inactive.
        if (null == result || result.size() == 0) {
            return;
        }
        // Only the first loaded ad supplies the show time and duration and is the one recorded as
        // shown on hide.
        firstTemplate = result.get(0).getAdTemplate();
        loadedList = result;
        // The main ad is placed first, ahead of the loaded ads in their order, so the controller
        // always receives at least one more template than were loaded.
        List<AdTemplate> dataList = new ArrayList<>();
        dataList.add(mAdTemplate);
        dataList.addAll(LoadedAd.toTemplateList(result));
        setupEndCards(dataList);
    }

    private void setupEndCards(List<AdTemplate> dataList) {
        // The controller is also published on the caller context, so other parts of the reward
        // flow reach the same instance.
        endCardAdapter = new MiddleEndCardController(dataList, callerContext.mReportExtData, this);
        callerContext.middleEndCard = endCardAdapter;
        endCardAdapter.setShowLandingPage(AdInfoFlags.isShowLandingPage(mAdTemplate));
        endCardAdapter.setWebCardClickListener(webCardCallback);
        endCardAdapter.loadWebCard(webCardContainer, callerContext.mRootContainer, mAdTemplate,
                callerContext.mApkDownloadHelper, callerContext.mScreenOrientation);
        Logger.d(ooooOooo.ooooOooo(new byte[]{}, 43), ooooOooo.ooooOooo(new byte[]{}, 193));
        // The listener is attached after loadWebCard has been called; middleEndCardLoaded only
        // becomes true once the controller reports the web card ready.
        endCardAdapter.setLoadListener(new WebCardController.LoadListener() {
            @Override
            public void onWebCardReady() {
                Logger.d(ooooOooo.ooooOooo(new byte[]{}, 101), ooooOooo.ooooOooo(new byte[]{}, 33));
                callerContext.middleEndCardLoaded = true;
            }
        });
    }

    @Override
    public void onAdSelected(AdTemplate adTemplate) {
        // A selection inside the aggregated list is wrapped with the aggregation source and handed
        // to the caller context, which handles it from there.
        AdItem adInteractionEntity = new AdItem(adTemplate,
                com.kwad.components.core.load.AdSource.AGGREGATION);
        if (callerContext != null) {
            callerContext.onAggregationAdSelected(adInteractionEntity);
        }
    }


    @Override
    public int compareTo(Object o) {
        return comparePriority((PlayEndListener) o);
    }

    /**
     * Orders play-end listeners by the difference of their priorities; with a priority of 0 here,
     * a listener with priority 2 compares as greater (0 − 2 = −2).
     */
    private int comparePriority(PlayEndListener otherPresent) {
        return getPriority() - otherPresent.getPriority();
    }

    @Override
    public void onPlayEnd() {
        // Covers the case where playback ends before the timed hide. Status 1 means the card never
        // appeared, so it is shown and hidden at once with the short 50 ms timing. Status 2 gets
        // an animated hide. Status 3 means it is already gone.
        if (firstTemplate != null) {
            if (endPageStatus != 3) {
                if (endPageStatus == 1) {
                    showMiddleEndCard(false);
                    hideMiddleEndCard(false);
                } else if (endPageStatus == 2) {
                    hideMiddleEndCard(true);
                }
            }
        }
    }

    private void updatePlayProgress(long playProgress) {
        if (null == firstTemplate) {
            return;
        }
        if (showFailed) {
            return;
        }
        // The times are read lazily on the first tick after ads load. If the show time is not
        // positive, it is re-read on every tick and the card is never shown by timing. Example: a
        // show time of 5000 and a duration of 3000 give a hideTime of 8000.
        if (showTime <= 0) {
            showTime = AdInfoFlags.getMiddleEndCardShowTime(firstTemplate);
            hideTime =
                    showTime
                            + AdInfoFlags.getMiddleEndCardShowDuration(firstTemplate);
        }
        // endCardShown makes this a one-time step; progress must be strictly greater than
        // showTime, so a tick landing exactly on it does not trigger.
        if (showTime > 0 && !endCardShown && playProgress > showTime) {
            showFailed = !showMiddleEndCard(true);
            Logger.d(ooooOooo.ooooOooo(new byte[]{}, 51), ifExeE.ooooOooo(new byte[]{}, 25) + showFailed);
            if (showFailed) {
                return;
            }
            endCardShown = true;
        }
        // The hide can fire on the same tick as the show when progress already exceeds both times.
        boolean alreadyHide = endPageStatus == 3;
        if (hideTime > 0 && !alreadyHide && playProgress > hideTime) {
            hideMiddleEndCard(true);
        }
    }

    private final WebCardClickListener webCardCallback = new WebCardClickListener() {
        @Override
        public void onAdClicked(final WebCardParams params) {
            // A click on the main ad's own creative converts the main ad
            if (params == null || AdInfoExtractor.isSameCreative(mAdTemplate,
                    params.creativeId, params.adStyle)) {
                callerContext.adConvertHandler.handleConvert();
                return;
            }

            // Clicks on any other creative are matched by creative id among the loaded ads; an id
            // that matches none of them is ignored.
            LoadedAd interaction = RewardCallerContext.findByCreativeId(loadedList, params.creativeId);
            if (interaction != null) {
                callerContext.onAdItemClick(interaction);
            }
        }
    };

    private boolean showMiddleEndCard(boolean withAnim) {
        // The height is applied before tryShow, so the layout change stays in place even when
        // tryShow returns false.
        int cardHeight = computeCardHeight(getFullScreenOffset());
        setCardHeight(cardHeight);
        // No controller (no ads loaded yet) counts as a failed show.
        boolean showResult = endCardAdapter != null && endCardAdapter.tryShow();
        Logger.d(
                ifExeE.ooooOooo(new byte[]{}, 136),
                ooooOooo.ooooOooo(new byte[]{}, 58) + showResult);
        if (!showResult) {
            return false;
        }
        // The video is resized to the screen height minus the full offset; for example, 1920 −
        // 881.3 gives 1038 px.
        int offsetFromBottom = computeOffsetFromBottom(getFullScreenOffset());
        // setCardHeight pushed the card below the bottom edge with a negative bottom margin of the
        // same size; the show animation moves it by minus that height so it comes into view.
        cardOffset = -cardHeight;
        showAnimator = createCardAnimator(true, cardOffset, offsetFromBottom, true, withAnim);
        showAnimator.start();
        webCardAnimator = createWebCardAnimator();
        webCardAnimator.start();
        endPageStatus = 2;
        return true;
    }

    private void hideMiddleEndCard(boolean withAnim) {
        // Uses the larger partial offset, so the video is resized to the screen height minus about
        // 1342 px on a 1080 px wide screen.
        int offsetFromBottom = computeOffsetFromBottom(getPartialScreenOffset());
        // The card's height is then animated toward the absolute value of this target. With the
        // example offsets and a card height of 961, the target is 881.3 − 1342.1 − 961 ≈ −1421.8,
        // so the height animates toward about 1421 px.
        float targetValue =
                getFullScreenOffset() - getPartialScreenOffset() + cardOffset;
        hideAnimator = createCardAnimator(false, targetValue,
                offsetFromBottom, false, withAnim);
        hideAnimator.start();
        com.kwad.sdk.core.local.AdShowRecorder.getInstance();
        // The first loaded ad is recorded as shown on every hide, including the immediate hide in
        // onPlayEnd.
        com.kwad.sdk.core.local.AdShowRecorder.recordShow(firstTemplate);
        endPageStatus = 3;
        if (endCardAdapter != null) {
            endCardAdapter.onCardHidden();
        }
    }

    private int computeCardHeight(float fullOffset) {
        int LogoHeight = getContext().getResources()
                .getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_height);
        int LogoMarginBottom = getContext().getResources()
                .getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_margin_bottom);
        // Adds the logo height and its bottom margin to the offset. For example, 881.3 + 60 + 20
        // truncates to a card height of 961.
        return (int) (fullOffset + LogoHeight + LogoMarginBottom);
    }

    private int computeOffsetFromBottom(float fromScreenOffset) {
        // The result is truncated toward zero, and it becomes the target height passed to the
        // video resize animator.
        return (int) (ScreenUtils.getScreenHeight(getActivity()) - fromScreenOffset);
    }

    private void setCardHeight(int cardHeight) {
        ViewGroup.LayoutParams layoutParams = middleEndCardView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = -cardHeight;
            layoutParams.height = cardHeight;
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, cardHeight);
            lp.height = cardHeight;
            lp.bottomMargin = -cardHeight;
            middleEndCardView.setLayoutParams(lp);
        }
    }

    private Animator createWebCardAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(webCardView, ooooOooo.ooooOooo(new byte[]{}, 48),
                255.0f, 0.0f);
        animator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f));
        animator.setDuration(200);
        return animator;
    }

    private Animator createCardAnimator(boolean isShow, float targetValue,
                                        int videoHeight, boolean alignBottom, boolean withAnim) {
        Logger.d(ooooOooo.ooooOooo(new byte[]{}, 248),
                ooooOooo.ooooOooo(new byte[]{}, 5) + targetValue + ooooOooo.ooooOooo(new byte[]{}, 193)
                        + videoHeight);
        ValueAnimator cardAnimator;
        // Showing animates a property of the card view to a single target value. Hiding instead
        // animates the layout height from its current value, rewriting the layout params on each
        // frame.
        if (isShow) {
            cardAnimator =
                    ObjectAnimator.ofFloat(middleEndCardView, ifExeE.ooooOooo(new byte[]{}, 10),
                            targetValue);
        } else {
            int height = middleEndCardView.getHeight();
            final ViewGroup.LayoutParams layoutParams = middleEndCardView.getLayoutParams();
            // The height starts from the view's measured height at the moment the hide begins, not
            // from the height set in setCardHeight.
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(height, Math.abs(targetValue));
            heightAnimator
                    .addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float currentValue = (float) animator.getAnimatedValue();
                                    layoutParams.height = (int) currentValue;
                                    getCardView(MiddleEndCardPresenter.this)
                                            .setLayoutParams(layoutParams);
                                }
                            });
            cardAnimator = heightAnimator;
        }

        ObjectAnimator logoAnimator = null;
        // Only the show call passes alignBottom as true, so the logo is animated only while the
        // card appears.
        if (alignBottom) {
            logoAnimator =
                    ObjectAnimator.ofFloat(logoView, ifExeE.ooooOooo(new byte[]{}, 161), 0f, 255f);
        }
        final ViewGroup.LayoutParams blurParams = blurCoverView.getLayoutParams();
        // The blur cover follows the height of the resized video
        ValueAnimator videoAnimator = videoView.createResizeAnimator(mAdTemplate, videoHeight,
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int currentValue = (Integer) animator.getAnimatedValue();
                        if (blurParams == null) {
                            return;
                        }
                        blurParams.height = currentValue;
                        getBlurCoverView(MiddleEndCardPresenter.this)
                                .setLayoutParams(blurParams);
                    }
                });
        // Without animation the set runs for 50 ms instead of 500 ms and leaves out the video
        // resize, so the video and blur cover keep their size.
        long duration = withAnim ? longDuration : shortDuration;
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        // All parts of the set start together and share the set's duration and easing curve.
        if (logoAnimator != null) {
            if (withAnim) {
                animatorSet.playTogether(cardAnimator, logoAnimator, videoAnimator);
            } else {
                animatorSet.playTogether(cardAnimator, logoAnimator);
            }
        } else {
            if (withAnim) {
                animatorSet.playTogether(cardAnimator, videoAnimator);
            } else {
                animatorSet.playTogether(cardAnimator);
            }
        }
        return animatorSet;
    }

    private float getFullScreenOffset() {
        // Based on screen width, not height, so the card size scales with the width of the device.
        return ScreenUtils.getScreenWidth(getActivity()) / fullHeightDivisor;
    }

    private float getPartialScreenOffset() {
        return ScreenUtils.getScreenWidth(getActivity()) / partialHeightDivisor;
    }

    /**
     * These static accessors expose private fields to code holding an instance; the height
     * listeners above use the card and blur cover accessors to push their updated layout params.
     */
    public static View getCardView(MiddleEndCardPresenter middleEndCardPresenter) {

        return middleEndCardPresenter.middleEndCardView;
    }

    public static ImageView getBlurCoverView(MiddleEndCardPresenter middleEndCardPresenter) {
        return middleEndCardPresenter.blurCoverView;
    }

    public static List getLoadedList(MiddleEndCardPresenter middleEndCardPresenter) {
        return middleEndCardPresenter.loadedList;
    }

    /**
     * Delegates to the private progress handler, so outside callers drive the same show and hide
     * timing as the play state listener.
     */
    public static void updatePlayProgress(MiddleEndCardPresenter middleEndCardPresenter,
                                          long progress) {
        middleEndCardPresenter.updatePlayProgress(progress);
    }
}
