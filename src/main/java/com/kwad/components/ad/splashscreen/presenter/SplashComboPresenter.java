/*
 * Drives a splash ad screen that pairs a slide gesture area with a tappable combo button. onBind
 * reads the slide settings from the ad, inflates or finds the gesture view and the combo layout,
 * and installs one listener. A long enough slide fires a click carrying slide details. A tap fires
 * a click when it lands inside the combo button, or when the ad marks the whole screen clickable.
 * Two posted tasks record the on-screen positions of the gesture view and the combo button, and
 * the button hit test runs only after both have set their ready flags. The bind duration is
 * measured from the start time that onCreate records.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.listener.SplashDownloadListener;
import com.kwad.components.ad.splashscreen.widget.KsSlideHandView;
import com.kwad.components.ad.splashscreen.widget.KsSlideRoundView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.tachikoma.event.TkEventHub;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.ui.utils.ScreenUtils2;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import guard.text.codec.runtime.impl.TextDecoder;

public final class SplashComboPresenter extends SplashBasePresenter {

    /**
     * Set once the combo button's screen bounds are captured. Together with slideReady it gates
     * the tap hit test, so taps before layout skip the button check.
     */
    private boolean comboReady = false;
    private boolean slideReady = false;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    /**
     * Minimum slide length taken from the ad's slide settings, compared with the converted gesture
     * length in onSlide.
     */
    private double slideDistance;
    /**
     * Screen position of the gesture view. It is added to tap coordinates, which are local to that
     * view, so they can be compared with the combo bounds in screen coordinates.
     */
    private float slideOffsetX;
    private float slideOffsetY;
    /**
     * Combo button bounds in screen coordinates, filled by the task that initView posts.
     */
    private float comboX;
    private float comboY;
    private float comboWidth;
    private float comboHeight;
    private AdInfo mAdInfo;
    private ApkDownloadHelper apkDownloadHelper;
    private SplashDownloadListener adTemplateListener;
    private KsSplashSlidePathView slidePathView;
    private long mStartTime;
    private View comboView;
    private TextView comboActionText;
    private KsSlideHandView slideHandView;
    private KsSlideRoundView comboRoundView;

    /**
     * Makes the combo view visible and sends code 243 to both the ad log and the event hub.
     * Nothing is shown or reported when the view was not found or no caller context is attached.
     */
    private void showComboView() {
        if (comboView != null && mCallerContext != null) {
            comboView.setVisibility(View.VISIBLE);
            AdLogReporter.reportAction(
                mCallerContext.mAdTemplate,
                243,
                null);
            TkEventHub.getInstance().notifyEvent(
                243);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (mCallerContext == null) {
            return;
        }
        mAdInfo = AdInfoExtractor.getAdInfo(mCallerContext.mAdTemplate);
        apkDownloadHelper = mCallerContext.mApkDownloadHelper;

        // Reads the slide threshold through the ad's nested splash interaction settings, before
        // any view work is done.
        slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
        slideDistance = slideInfo.convertDistance;
        // The first bind inflates the gesture view from its stub. Once inflated, the stub is
        // replaced in the hierarchy, so later binds find the inflated root by its id instead.
        ViewStub slideTouchView = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
        if (slideTouchView != null) {
            slidePathView = (KsSplashSlidePathView) slideTouchView.inflate();
        } else {
            slidePathView =
                (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
        }
        if (slidePathView != null) {
            slidePathView.setOnSlideTouchListener(
                new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public final void onSlide(
                        float startX,
                        float startY, float endX, float endY) {
                        // Straight-line gesture length. For example, a slide from (0,0) to (30,40)
                        // gives 50 px, which px2dip then converts before it is compared with
                        // slideDistance.
                        final double distance =
                            Math.sqrt(Math.pow(endX - startX, 2.0) + Math.pow(endY - startY, 2.0));
                        final float distancePx = ScreenUtils2.px2dip(getSafeContext(), (float) distance);
                        if (distancePx >= slideDistance) {
                            if (mCallerContext != null) {
                                mCallerContext.performClickWithInfo(
                                    1,
                                    getSafeContext(),
                                    153,
                                    2,
                                    new SplashCallerContext.ClickInfoFiller() {
                                        @Override
                                        public final void fill(
                                            @NonNull AdLogInfoBuilder adLogInfoBuilder) {
                                            // Records the slide style in the played-seconds field
                                            // and the converted distance, truncated to an int, in
                                            // the entry-type field of the click log.
                                            adLogInfoBuilder.setPlayedSeconds(slideInfo.style);
                                            adLogInfoBuilder.setEntryType((int) distancePx);
                                        }
                                    });
                            }
                        }
                    }

                    @Override
                    public final void onTap(MotionEvent motionEvent) {
                        // Once both views are measured, a tap inside the combo button counts as a click
                        if (comboReady && slideReady) {
                            // Example: with the view at screen (0,100), a tap at local (50,50)
                            // becomes (50,150). If the button spans x 20..120 and y 120..180, that
                            // point is inside and a click fires.
                            final float motionX = motionEvent.getX() + slideOffsetX;
                            final float motionY = motionEvent.getY() + slideOffsetY;
                            if (motionX >= comboX && motionX <= comboX + comboWidth && motionY >= comboY
                                && motionY <= comboY + comboHeight) {
                                fireComboEvent();
                                return;
                            }
                        }
                        // Taps outside the button, or taps made before both bounds are known,
                        // still click when the ad marks the whole screen clickable.
                        if (SplashCallerContext.isScreenClickable(mAdInfo)) {
                            fireComboEvent();
                        }
                    }
                });

            // Posting defers the location read until the view has been laid out, so
            // getLocationOnScreen returns real coordinates.
            slidePathView.post(new UiTask() {
                @Override
                public final void doTask() {
                    final int[] location = new int[2];
                    slidePathView.getLocationOnScreen(location);

                    slideOffsetX = location[0];
                    slideOffsetY = location[1];
                    slideReady = true;
                }
            });
        }
        // The bind duration is the time from onCreate until this task runs on the UI thread.
        ThreadUtils.postOnUiThread(
            new UiTask() {
                @Override
                public final void doTask() {
                    mCallerContext.mBindDuration =
                        SystemClock.elapsedRealtime() - mStartTime;
                }
            });
        initView();
        // Only app-download ads get a listener that keeps the button text in step with the
        // download state.
        if (AdInfoHelper.isAppOperation(mAdInfo)) {
            updateAdTemplate();
        }
        showComboView();
        resetSlideViews();
    }

    /**
     * Catches any throwable from getContext and falls back to the combo view's context. It can
     * still return null if both are unavailable, for example before initView has found the combo
     * view.
     */
    @Nullable
    public final Context getSafeContext() {
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
        }
        // Fall back to the combo view's context when the presenter has none
        if (context == null && comboView != null) {
            context = comboView.getContext();
        }
        return context;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sends a tap click with code 53. This differs from the slide click, which uses code 153 and
     * attaches slide details.
     */
    private void fireComboEvent() {
        if (mCallerContext != null) {
            mCallerContext.performClick(
                1,
                getSafeContext(),
                53,
                2);
        }
    }

    /**
     * Registers a download listener on the first call only. Later calls just swap in the current
     * ad template, so repeated binds do not stack listeners on the helper.
     */
    private void updateAdTemplate() {
        if (adTemplateListener == null) {
            adTemplateListener =
                new SplashDownloadListener(
                    getSafeContext(), mCallerContext.mAdTemplate) {
                    @Override
                    public final void updateActionText(String text) {
                        comboActionText.setText(text);
                    }
                };
            apkDownloadHelper.addDownloadListener(adTemplateListener);
        } else {
            adTemplateListener.setAdTemplate(mCallerContext.mAdTemplate);
        }
    }

    /**
     * Uses the same stub-or-id lookup as the gesture view. The round background's bounds are
     * captured in a posted task once it has been laid out.
     */
    private void initView() {
        final ViewStub comboStub = (ViewStub) findViewById(R.id.ksad_slide_combo_layout);
        if (comboStub != null) {
            comboView = comboStub.inflate();
        } else {
            comboView =
                findViewById(R.id.ksad_slide_combo_root);
        }
        slideHandView =
            (KsSlideHandView) findViewById(R.id.ksad_slide_combo_slide_hand);
        comboActionText =
            (TextView) findViewById(R.id.ksad_slide_combo_action_sub_text);
        comboRoundView =
            (KsSlideRoundView) findViewById(R.id.ksad_slide_combo_round_bg);

        // The action text view and the round background view must exist in the layout, because
        // both are used here without null checks.
        comboActionText.setText(buildActionText());
        comboRoundView.post(new UiTask() {
            @Override
            public final void doTask() {
                final int[] location = new int[2];
                comboRoundView.getLocationOnScreen(location);

                comboX = location[0];
                comboY = location[1];
                comboWidth = comboRoundView.getWidth();
                comboHeight = comboRoundView.getHeight();
                comboReady = true;
            }
        });
    }

    /**
     * Returns the ad's combo action text when it is non-empty. Otherwise it returns one fixed
     * decoded string, and a different fixed string if reading the ad text throws.
     */
    private String buildActionText() {
        try {
            if (!TextUtils.isEmpty(AdInfoFlags.getComboActionText(mAdInfo))) {
                return AdInfoFlags.getComboActionText(mAdInfo);
            }
        } catch (Exception e) {
            return TextDecoder.decode(new byte[]{}, 181);
        }
        return TextDecoder.decode(new byte[]{}, 33);
    }

    /**
     * Returns the hand and round widgets to their initial state each time the presenter binds.
     */
    private void resetSlideViews() {
        if (slideHandView != null) {
            slideHandView.reset();
        }
        if (comboRoundView != null) {
            comboRoundView.reset();
        }
    }
}
