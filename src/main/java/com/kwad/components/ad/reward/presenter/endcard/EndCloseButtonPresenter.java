/*
 * Reveals the end-card close button after an optional delay and fades it in over 500 ms. onBind
 * reads whether the ad allows skipping. The delayed task then shows the button unless skipping is
 * both limited by the caller context and enabled for the ad. A click either dismisses the floating
 * reward manager, for four pendant or action-bar playable sources, or hands play completion to
 * RewardActionHelper. onUnbind hides the button and cancels any pending delayed show.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.RewardFloatingManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.utils.ThreadUtils;
import com.text.decode.TextDecoder;

import app.crypt.StringDecoder;

public final class EndCloseButtonPresenter extends BasePresenter implements View.OnClickListener, EndCardClickCallback {
    private View closeBtn;
    private boolean skipEnabled;

    private void showCloseButton() {
        Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 150),
                TextDecoder.decode(new byte[]{}, 46) + callerContext.skipLimited + StringDecoder.decrypt2(new byte[]{}, 52) + skipEnabled);
        // Both flags must be true to keep the button hidden; for example, skipLimited true with
        // skipEnabled false still shows it.
        if (callerContext.skipLimited && this.skipEnabled) {
            return;
        }
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setAlpha(0);
        closeBtn.animate().alpha(1).setDuration(500).start();
    }

    private final Runnable delayedCloseTask = new Runnable() {
        @Override
        public final void run() {
            // The task can fire after the activity has gone away, so it checks before touching the
            // view.
            if (getActivity() != null && !getActivity().isFinishing()) {
                showCloseButton();
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        skipEnabled = AdInfoFlags.isSkipEnabled(AdInfoExtractor.getAdInfo(callerContext.mAdTemplate));
    }

    @Override
    public final void onAdShown() {
        if (callerContext.endCardButtonsDisabled) {
            return;
        }
        long delay = callerContext.closeButtonDelay;
        // A zero delay runs the task synchronously on the calling thread instead of posting it to
        // the UI thread.
        if (delay == 0) {
            delayedCloseTask.run();
        } else {
            ThreadUtils.runOnUiThreadDelay(delayedCloseTask, delay);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == closeBtn) {
            PlayableSource playableSource = callerContext.getPlayableSource();
            if (playableSource != null &&
                (playableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)  || 
                playableSource.equals(PlayableSource.PENDANT_CLICK_AUTO)  ||
                 playableSource.equals(PlayableSource.PENDANT_AUTO) ||
                 playableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardFloatingManager.getInstance().dismiss();
            } else {
                RewardActionHelper.handlePlayCompleted(callerContext);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        closeBtn = findViewById(R.id.ksad_end_close_btn);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        closeBtn.setVisibility(View.GONE);
        // Removing the runnable stops a pending delayed show from making the button visible again
        // after unbind.
        ThreadUtils.removeUiThreadRunnable(delayedCloseTask);
    }
}
