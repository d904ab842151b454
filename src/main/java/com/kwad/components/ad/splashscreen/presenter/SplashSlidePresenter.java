/*
 * Drives the plain slide variant of a splash ad: a gesture area, an animated hint image, a title
 * and an action subtitle. onCreate records the start time, inflates the slide layout, finds its
 * views and installs a gesture listener. A long enough slide fires a click with slide details,
 * while a tap clicks only when the ad marks the screen clickable. onBind reads the ad and fills
 * the views from its slide settings. For app-download ads it also attaches a listener that
 * rewrites the subtitle as the download state changes. The exposure is reported once the hint
 * image is laid out, at the moment its animation starts.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.SplashTextUtils;
import com.kwad.components.ad.splashscreen.listener.SplashDownloadListener;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.ad.splashscreen.widget.SlideHintDrawable;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.tachikoma.event.TkEventHub;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.ui.utils.ScreenUtils2;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.strings.codec.StringDecoder;

import guard.text.codec.runtime.impl.TextDecoder;

public final class SplashSlidePresenter extends SplashBasePresenter {

    private AdInfo mAdInfo;

    /**
     * Threshold copied from the slide settings in initView. It is compared with the converted
     * gesture length, so slides are ignored until onBind has set it.
     */
    private double slideDistance;

    private SplashDownloadListener adTemplateListener;

    private ApkDownloadHelper apkDownloadHelper;

    private AdMatrixInfo.SplashSlideInfo slideInfo;

    private TextView subtitleView;

    private TextView titleView;

    private KsSplashSlidePathView slidePathView;

    private ImageView slideImageView;

    /**
     * Hint animation built for the configured slide style. It is started only after the image view
     * has been laid out.
     */
    private SlideHintDrawable slideDrawable;

    /**
     * Set in onCreate and used by onBind's posted task to compute the bind duration.
     */
    private long mStartTime;

    @Override
    public final void onBind() {
        super.onBind();
        if (mCallerContext == null) {
            return;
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
        mAdInfo = AdInfoExtractor.getAdInfo(mCallerContext.mAdTemplate);
        apkDownloadHelper = mCallerContext.mApkDownloadHelper;
        // initView relies on the views that onCreate found, so onCreate must have run first.
        initView();
        if (AdInfoHelper.isAppOperation(mAdInfo)) {
            updateAdTemplate();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mStartTime = SystemClock.elapsedRealtime();
        // Inflates the slide layout when its stub is still present. After that, the title,
        // subtitle and image are looked up by their own ids.
        ViewStub slideStub = (ViewStub) findViewById(R.id.ksad_slide_layout);
        if (slideStub != null) {
            slideStub.inflate();
        }

        titleView =
            (TextView) findViewById(R.id.ksad_splash_slide_title);
        subtitleView =
            (TextView) findViewById(R.id.ksad_splash_slide_actiontext);

        slideImageView =
            (ImageView) findViewById(R.id.ksad_splash_slideView);
        // When the stub was already inflated, the gesture view is found by the inflated root's id.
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
                        float startX, float startY, float endX, float endY) {
                        // Example: a slide from (10,10) to (70,90) gives a length of 100 px.
                        // px2dip converts that before it is checked against slideDistance.
                        final double distance =
                            Math.sqrt(Math.pow(endX - startX, 2.0) + Math.pow(endY - startY, 2.0));
                        final float distancePx = ScreenUtils2.px2dip(getContext(), (float) distance);
                        if (distancePx >= slideDistance) {
                            if (mCallerContext != null) {
                                mCallerContext.performClickWithInfo(
                                    1,
                                    getContext(),
                                    153,
                                    2,
                                    new SplashCallerContext.ClickInfoFiller() {
                                        @Override
                                        public final void fill(
                                            @NonNull AdLogInfoBuilder adLogInfoBuilder) {
                                            // Logs the slide style in the played-seconds field and
                                            // the converted distance, truncated to an int, as the
                                            // entry type.
                                            adLogInfoBuilder.setPlayedSeconds(slideInfo.style);
                                            adLogInfoBuilder.setEntryType((int) distancePx);
                                        }
                                    });
                            }
                        }
                    }

                    @Override
                    public final void onTap(MotionEvent motionEvent) {
                        // Unlike the combo variant, there is no button hit test here; a tap clicks
                        // only when the whole screen is clickable.
                        if (SplashCallerContext.isScreenClickable(mAdInfo)) {
                            if (mCallerContext != null) {
                                mCallerContext.performClick(
                                    1,
                                    getContext(),
                                    53,
                                    2);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Registers a download listener once. Later binds only update its ad template, which avoids
     * adding duplicate listeners to the helper.
     */
    private void updateAdTemplate() {
        if (adTemplateListener == null) {
            adTemplateListener =
                new SplashDownloadListener(
                    getContext(), mCallerContext.mAdTemplate) {
                    @Override
                    public final void updateActionText(String text) {
                        subtitleView.setText(text);
                    }
                };
            apkDownloadHelper.addDownloadListener(adTemplateListener);
        } else {
            adTemplateListener.setAdTemplate(mCallerContext.mAdTemplate);
        }
    }

    /**
     * Reads the slide settings, starts the hint animation after layout, and chooses the title and
     * subtitle texts.
     */
    private void initView() {
        slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
        slideDistance = slideInfo.convertDistance;
        final int style = slideInfo.style;

        slideDrawable = new SlideHintDrawable(getContext(), style);
        slideImageView.setImageDrawable(slideDrawable);
        // Waits for layout before reporting the exposure and starting the animation, so both
        // happen once the hint can actually be seen.
        slideImageView.post(new UiTask() {
            @Override
            public final void doTask() {
                reportSlideExposure();
                if (slideDrawable != null) {
                    slideDrawable.start();
                }
            }
        });
        // Without a configured title, fall back to a default per slide style
        if (!TextUtils.isEmpty(slideInfo.title)) {
            titleView.setText(this.slideInfo.title);
        } else if (style == 0) {
            titleView.setText(
                TextDecoder.decode(new byte[]{}, 197));
        } else if (style == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, 10));
        } else if (style == 2) {
            titleView.setText(StringDecoder.decode(new byte[]{}, 129));
        }

        // A configured subtitle wins. Otherwise app-download ads show text for the current
        // download state, and other ads show a fixed decoded string.
        if (!TextUtils.isEmpty(slideInfo.subtitle)) {
            subtitleView.setText(slideInfo.subtitle);
        } else if (AdInfoHelper.isAppOperation(mAdInfo)) {
            // Built from the current download state, so the subtitle is correct even before the
            // download listener reports any change.
            String subText =
                SplashTextUtils.getActionText(
                    mCallerContext.mAdTemplate, mAdInfo, apkDownloadHelper.getDownloadState(), 0);
            subtitleView.setText(subText);
        } else {
            subtitleView.setText(StringDecoder.decode(new byte[]{}, 117));
        }
    }

    /**
     * Logs an exposure with card position 190 and the slide style, then sends 190 to the event
     * hub. Nothing is reported when no slide settings have been read.
     */
    private void reportSlideExposure() {
        if (slideInfo != null) {
            AdLogInfoBuilder adLogInfoBuilder =
                new AdLogInfoBuilder().setPlayedSeconds(slideInfo.style).setCardPosition(190);
            AdLogReporter.reportWithInfo(
                mCallerContext.mAdTemplate,
                null,
                adLogInfoBuilder);
            TkEventHub.getInstance().notifyEvent(
                190);
        }
    }
}
