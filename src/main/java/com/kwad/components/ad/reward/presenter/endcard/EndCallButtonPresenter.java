/*
 * Shows one call-to-action button on the end card once the ad is shown. It picks the left or right
 * text view by screen orientation and labels it with the ad's action description. A show event is
 * logged when the button appears. A click on either button goes through ClickActionHelper with
 * auto-download off, and only its onAdClicked callback logs the click and notifies the ad
 * listener. The views are looked up in onCreate, so onAdShown and onUnbind rely on onCreate having
 * run first, and onUnbind hides both buttons again.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardReportHelper;
import com.kwad.components.core.click.action.ClickActionHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;

import app.crypt.StringDecoder;

public final class EndCallButtonPresenter extends BasePresenter implements View.OnClickListener, EndCardClickCallback {
    private TextView leftCallBtn;
    private TextView rightCallBtn;

    // Portrait uses the left button, landscape the right one.
    private void bindCallButtons() {
        String buttonText = AdInfoHelper.getAdActionDescription(com.kwad.sdk.core.response.helper.AdInfoExtractor.getAdInfo(callerContext.mAdTemplate));
        // Only an orientation value of exactly 1 selects the left button; every other value falls
        // through to the right button.
        if (callerContext.mScreenOrientation == 1) {
            rightCallBtn.setVisibility(View.GONE);
            leftCallBtn.setText(buttonText);
            leftCallBtn.setVisibility(View.VISIBLE);
            leftCallBtn.setOnClickListener(this);
        } else {
            leftCallBtn.setVisibility(View.GONE);
            rightCallBtn.setText(buttonText);
            rightCallBtn.setVisibility(View.VISIBLE);
            rightCallBtn.setOnClickListener(this);
        }
        // The show event is logged on every call to bindCallButtons, so each onAdShown that gets
        // past the disabled check logs once more.
        reportCallButtonShow();
    }

    private void reportCallButtonShow() {
        AdLogReporter.reportItemShow(callerContext.mAdTemplate, 17, callerContext.mReportExtData);
    }

    private void reportCallButtonClick() {
        // The logged touch position comes from the root container's recorded coordinates, not from
        // the clicked view itself.
        AdLogInfoBuilder builder = new AdLogInfoBuilder()
                .setTouchCoords(callerContext.mRootContainer.getTouchCoords())
                .setItemType(39);
        RewardReportHelper.reportClick(callerContext.mAdTemplate, StringDecoder.decrypt2(new byte[]{}, 141), StringDecoder.decrypt2(new byte[]{}, 36), builder, callerContext.mReportExtData);
    }
    
    private void notifyAdClick() {
        callerContext.adListener.onAdClick();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onAdShown() {
        // With end-card buttons disabled nothing here changes either button, so both keep the
        // visibility they already had.
        if (callerContext.endCardButtonsDisabled) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // Only the two call buttons are handled; any other view passed to this listener is
        // ignored.
        if (view == leftCallBtn || view == rightCallBtn) {
            ClickActionHelper.handleClick(new ClickActionHelper.ClickActionBuilder(view.getContext())
                    .setAdTemplate(callerContext.mAdTemplate)
                    .setApkDownloadHelper(callerContext.mApkDownloadHelper)
                    .setAutoDownload(false)
                    .setClickSource(1)
                    .setClickListener(new ClickActionHelper.ClickActionListener() {
                        @Override
                        public final void onAdClicked() {
                            // Click reporting and listener notification run only when
                            // ClickActionHelper invokes this callback, not on every tap of the
                            // button.
                            reportCallButtonClick();
                            notifyAdClick();
                        }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        leftCallBtn = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        rightCallBtn = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Hiding both buttons means a later bind starts with neither visible until onAdShown
        // chooses one again.
        leftCallBtn.setVisibility(View.GONE);
        rightCallBtn.setVisibility(View.GONE);
    }
}
