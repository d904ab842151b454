/*
 * Full-screen activity that shows one ad, identified by an int intent extra, and can only be
 * closed through its own button after 15 seconds. onCreate resolves the extra through AdManager2
 * to a NativeAd and wraps it in an ImageTemplateAd. It also passes an ActivityHost whose
 * onViewEvent callback places the ad view and its bottom view into the layout containers.
 * setupAdView starts the countdown and schedules the close button. Tapping that button closes the
 * ad, tells the matching request it was closed and finishes the activity.
 */
package com.soltezo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.shjdha.android.R;
import com.util.text.TextDecoder;
import com.quaneto.adapter.CountDownView;

import sdk.crypt.text.codec.impl.StringDecoder;
import app.util.HandlerUtils;
import sdk.game.common.base.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.nativeview.ImageTemplateAd;
import ad.view.AdViewBinder;
import ad.view.NativeAd;

/** Screen that hosts an image-template ad with a countdown before it can be closed. */
public class SplashAdActivity extends Activity {

    private static final String logTag = SplashAdActivity.class.getSimpleName();

    private CountDownView countdownView;
    private ImageView closeButton;
    private LinearLayout bottomContainer;
    private LinearLayout adContainer;
    private ImageTemplateAd adController;
    private NativeAd adInfo;
    private int adId;
    public AdViewBinder.Builder adCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debugTraced(logTag, TextDecoder.decode(new byte[]{}, 228));
        this.setContentView(R.layout.umf);
        // -1 is the default when the extra is missing, and the activity then finishes before
        // touching any views.
        adId = getIntent().getIntExtra(StringDecoder.decrypt2(new byte[]{}, 236), -1);
        if (adId == -1) {
            Logger2.debugTraced(logTag, TextDecoder.decode(new byte[]{}, 157));
            finish();
            return;
        }
        // The same request lookup is done again on close. A non-NativeAd result fails here with
        // ClassCastException.
        adInfo = (NativeAd) AdManager2.getInstance().getAdInfo(AdManager2.getInstance().findRequest(adId));
        adController = new ImageTemplateAd(this, adInfo);
        adContainer = findViewById(R.id.fy_);
        bottomContainer = findViewById(R.id.j2o);
        countdownView = findViewById(R.id.wg);
        closeButton = findViewById(R.id.gvd);
        // The ad view is not returned; it arrives later through the host's onViewEvent callback.
        adController.showAd(
                new ActivityHost() {
                    @Override
                    public Activity getActivity() {
                        return SplashAdActivity.this;
                    }

                    @Override
                    public void onViewEvent(View view, String event) {
                        // Missing layout params fall back to FrameLayout params with both sides
                        // MATCH_PARENT.
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new FrameLayout.LayoutParams(-1, -1);
                        }
                        view.setLayoutParams(layoutParams);
                        // Both containers are emptied first, so a repeated view event replaces the
                        // content instead of stacking it.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                        bottomContainer.removeAllViews();
                        bottomContainer.addView(adController.getBottomView());
                    }
                }
        );
        // Runs right after showAd whether or not the ad view has arrived yet, so the countdown
        // starts at once.
        setupAdView();
    }

    /**
     * Wires the countdown, the delayed reveal and the close handler. The 15000 ms delay here must
     * stay equal to the countdown length, or the button and countdown swap at the wrong moment.
     */
    private void setupAdView() {
        // Show the close button once the 15 s countdown has elapsed.
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
            }
        }, 15000);
        countdownView.setVisibility(View.VISIBLE);
        // Posting defers the countdown start until the view's message queue runs it, after the
        // current onCreate pass.
        countdownView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Time length in milliseconds and start value in seconds both describe the
                        // same 15 seconds as the delayed reveal.
                        countdownView.setTimeLength(15000);
                        countdownView.start(15);
                    }
                }
        );
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // adController is nulled after the first successful close, so later taps do
                    // nothing and finish runs only once.
                    if (adController != null) {
                        adController.closeAd();
                        // The request is looked up again by adId, the same way onCreate found it.
                        AdManager2.getInstance().findRequest(adId).onClosed();
                        adController = null;
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the ad is shown.
    }
}
