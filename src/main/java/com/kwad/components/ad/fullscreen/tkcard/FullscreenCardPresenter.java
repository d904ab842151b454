/*
 * Shows a card container in the fullscreen ad layout and ties its visibility to the playable
 * overlay handled by the shared RewardFloatingManager. onCreate looks up the container view.
 * onBind marks the card as enabled in the caller context and registers a listener that makes the
 * container visible when a playable shows and invisible when it hides. onUnbind removes that
 * listener again, and a render failure reports the reason, hides the container and clears the
 * enabled flag.
 */
package com.kwad.components.ad.fullscreen.tkcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.RewardFloatingManager;
import com.kwad.components.ad.reward.listener.PlayableErrorCallback;
import com.kwad.components.ad.reward.listener.PlayableSourceListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.tk.BasePresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.mvp.CallerContext;

public final class FullscreenCardPresenter extends BasePresenter {
    private FrameLayout tkContainer;
    /**
     * Hiding uses INVISIBLE, so the container keeps its layout space, unlike the GONE set after a
     * render failure; both callbacks read tkContainer, so they rely on onCreate having assigned
     * it.
     */
    private PlayableSourceListener visibilityListener = new PlayableSourceListener() {
        @Override
        public final void onPlayableShow() {
            FullscreenCardPresenter.this.tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayableRequest(PlayableSource playableSource, @Nullable PlayableErrorCallback playableErrorCallback) {
        }

        @Override
        public final void onPlayableHide() {
            FullscreenCardPresenter.this.tkContainer.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public final FrameLayout getTKContainer() {
        return this.tkContainer;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 138);
    }

    @Override
    public final String getTkTemplateId() {
        // The template id comes from the ad template held by the caller context, so that context
        // must be set before rendering asks for it.
        return AdInfoFlags.getTkCardTemplateId(((CallerContext) this.callerContext).mAdTemplate);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The flag is set true on every bind and cleared only by onRenderFailed, so code reading
        // it sees the card as active until a render actually fails.
        this.callerContext.tkCardEnabled = true;
        RewardFloatingManager.getInstance().addListener(this.visibilityListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removes the same instance added in onBind; the manager is a process-wide singleton, so
        // without this the listener would stay registered past this presenter's binding.
        RewardFloatingManager.getInstance().removeListener(this.visibilityListener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFailed(tKRenderFailReason);
        RewardMonitor.reportRenderFail(this.mAdTemplate, tKRenderFailReason);
        this.tkContainer.setVisibility(View.GONE);
        this.callerContext.tkCardEnabled = false;
    }
}
