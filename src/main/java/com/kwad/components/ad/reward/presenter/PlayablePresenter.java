/*
 * Binds a playable web page for a reward ad, loads it, and reports its load results to AdMonitor.
 * It also listens on the RewardFloatingManager singleton for playable sources. When a source
 * arrives and the page is available, it plays the source and pauses the video player. When
 * playback is to resume, it pauses the page and resumes the player. onBind caches the page from
 * callerContext and registers the listener, and onUnbind releases the page and unregisters the
 * listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.codec.strings.StringDecoder;
import com.kwad.components.ad.reward.RewardFloatingManager;
import com.kwad.components.ad.reward.listener.PlayableErrorCallback;
import com.kwad.components.ad.reward.listener.PlayableSourceAdapter;
import com.kwad.components.ad.reward.listener.PlayableSourceListener;
import com.kwad.components.ad.reward.monitor.AdMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayablePage;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.MvpPresenter;

import text.codec.strings.secondary.decoder.SecondaryStringDecoder;

public final class PlayablePresenter extends BasePresenter {
    /**
     * Copy of callerContext.playablePage taken in onBind. While it is null, play, pause2 and
     * onUnbind do nothing.
     */
    private PlayablePage playablePage;
    /**
     * Last source delivered to the listener; play(null) falls back to it.
     */
    private PlayableSource playableSource;

    /**
     * Registered in onBind only when a page exists, and removed in onUnbind under the same null
     * check, so registration and removal stay paired.
     */
    private final PlayableSourceListener sourceListener = new PlayableSourceAdapter() {
        @Override
        public final void onPlayableSource(PlayableSource playableSource, @Nullable PlayableErrorCallback playableErrorCallback) {
            PlayablePresenter.this.playableSource = playableSource;
            // A source is played only if the page exists and reports itself available; any other
            // case takes the fallback branch below.
            if (PlayablePresenter.this.playablePage != null && PlayablePresenter.this.playablePage.isAvailable()) {
                PlayablePresenter.this.playablePage.play(playableSource);
                if (PlayablePresenter.this.callerContext != null) {
                    PlayablePresenter.this.callerContext.setPlayableSource(playableSource);
                    PlayablePresenter.this.callerContext.setPlayableVisible(true);
                    // The isInit check means the player is paused only once it has been
                    // initialized.
                    if (PlayablePresenter.this.callerContext.playerManager.isInit()) {
                        PlayablePresenter.this.callerContext.playerManager.getPlayer().pause();
                    }
                }
                RewardFloatingManager.getInstance().notifyPlayableSource(playableSource);
            } else {
                // Fallback path: the page is stopped first, then either the caller's error
                // callback runs, or, with no callback, an app-operation ad opens the download
                // landing page instead. For example, with a null callback and isAppOperation
                // false, nothing further happens.
                if (PlayablePresenter.this.playablePage != null) {
                    PlayablePresenter.this.playablePage.pause2();
                }
                if (playableErrorCallback != null) {
                    playableErrorCallback.onError();
                    Logger2.debug(StringDecoder.decrypt(new byte[0], 153), StringDecoder.decrypt(new byte[0], 189));
                } else if (AdInfoHelper.isAppOperation(AdInfoExtractor.getAdInfo(((MvpPresenter) PlayablePresenter.this.callerContext).mAdTemplate))) {
                    DownloadLandPageActivity.launch(PlayablePresenter.this.getActivity(), ((MvpPresenter) PlayablePresenter.this.callerContext).mAdTemplate, true);
                }
            }
        }

        @Override
        public final void onPlayableResume() {
            // Reverses onPlayableSource: it stops the page, clears the context's source, and
            // resumes the video player if it was initialized.
            PlayablePresenter.this.playablePage.pause2();
            if (PlayablePresenter.this.callerContext != null) {
                PlayablePresenter.this.callerContext.setPlayableSource((PlayableSource) null);
                if (PlayablePresenter.this.callerContext.playerManager.isInit()) {
                    PlayablePresenter.this.callerContext.playerManager.getPlayer().resume();
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        // Without a page the presenter returns early, so it never loads anything or registers the
        // listener.
        PlayablePage playablePage = this.callerContext.playablePage;
        this.playablePage = playablePage;
        if (playablePage == null) {
            return;
        }
        playablePage.bind(this.callerContext.mAdTemplate, this.callerContext.mRootContainer, this.callerContext.mApkDownloadHelper);
        // Two monitor reports are sent before loading; the second carries the playable URL from
        // the ad info.
        AdMonitor.report(this.callerContext.monitorInfo, SecondaryStringDecoder.decrypt(new byte[0], 16));
        AdInfo adInfo = AdInfoExtractor.getAdInfo(((MvpPresenter) this.callerContext).mAdTemplate);
        AdMonitor.report(this.callerContext.mAdTemplate, this.callerContext.monitorInfo, StringDecoder.decrypt(new byte[0], 218), AdInfoHelper.getPlayableUrl(adInfo));
        // Loading starts before the bridge and page listeners are attached.
        this.playablePage.load();
        this.playablePage.setBridgeListener(new JsBridgeHandler.JsBridgeListener() {
            @Override
            public final void onJsBridgeResult(JsBridgeHandler.JsBridgeResult jsBridgeResult) {
                // Only failed bridge results are reported; successes return immediately.
                if (jsBridgeResult.isSuccess()) {
                    return;
                }
                AdInfo adInfo2 = AdInfoExtractor.getAdInfo(((MvpPresenter) PlayablePresenter.this.callerContext).mAdTemplate);
                long loadTime = PlayablePresenter.this.callerContext.playablePage.getLoadTime();
                // A load time of -1 skips the report. Otherwise the duration is now minus load
                // time, e.g. load time 1000 and now 1450 give 450 ms.
                if (loadTime == -1) {
                    return;
                }
                AdMonitor.report(PlayablePresenter.this.callerContext.mAdTemplate, PlayablePresenter.this.callerContext.monitorInfo, StringDecoder.decrypt(new byte[0], 148), AdInfoHelper.getPlayableUrl(adInfo2), System.currentTimeMillis() - loadTime, 3);
            }
        });
        this.playablePage.setPageListener(new KsAdWebView.PageListener() {
            @Override
            public final void onPageStart() {
            }

            @Override
            public final void onPageFinished() {
                // Reports the elapsed time from the recorded load time to page finish, under the
                // same -1 rule as the bridge listener.
                AdInfo adInfo2 = AdInfoExtractor.getAdInfo(((MvpPresenter) PlayablePresenter.this.callerContext).mAdTemplate);
                long loadTime = PlayablePresenter.this.callerContext.playablePage.getLoadTime();
                if (loadTime == -1) {
                    return;
                }
                AdMonitor.report(PlayablePresenter.this.callerContext.monitorInfo, SecondaryStringDecoder.decrypt(new byte[0], 91), AdInfoHelper.getPlayableUrl(adInfo2), System.currentTimeMillis() - loadTime);
            }

            @Override
            public final void onReceivedHttpError(int i11, String str, String str2) {
                // Passes 2 as the last argument, where the bridge-failure report passes 3; this
                // report has no -1 check on the load time.
                AdMonitor.report(PlayablePresenter.this.callerContext.mAdTemplate, PlayablePresenter.this.callerContext.monitorInfo, SecondaryStringDecoder.decrypt(new byte[0], 5), AdInfoHelper.getPlayableUrl(AdInfoExtractor.getAdInfo(((MvpPresenter) PlayablePresenter.this.callerContext).mAdTemplate)), System.currentTimeMillis() - PlayablePresenter.this.callerContext.playablePage.getLoadTime(), 2);
            }
        });
        RewardFloatingManager.getInstance().addListener(this.sourceListener);
    }

    /**
     * An explicit source takes priority; a null argument replays the last source from the
     * listener, which may itself still be null.
     */
    public final void play(@Nullable PlayableSource playableSource) {
        if (this.playablePage != null) {
            if (playableSource != null) {
                this.playablePage.play(playableSource);
                return;
            }
            this.playablePage.play(this.playableSource);
        }
    }

    public final void pause2() {
        PlayablePage playablePage = this.playablePage;
        if (playablePage != null) {
            playablePage.pause2();
        }
    }

    @Override
    public final void onCreate() {
        // The playable webview starts out invisible when the presenter is created.
        super.onCreate();
        ((KsAdWebView) findViewById(R.id.ksad_playable_webview)).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (this.playablePage == null) {
            return;
        }
        // The page is released and paused, and then the listener is removed so no later source
        // reaches this presenter.
        this.playablePage.release();
        this.playablePage.pause2();
        RewardFloatingManager.getInstance().removeListener(this.sourceListener);
    }

    /**
     * Static setter that writes the field and returns the same source, so the call can be used as
     * an expression.
     */
    public static PlayableSource setPlayableSource(PlayablePresenter playablePresenter, PlayableSource playableSource) {
        playablePresenter.playableSource = playableSource;
        return playableSource;
    }

    /**
     * Static read access to the cached page, which is null before onBind or when the context had
     * no page.
     */
    public static PlayablePage getPlayablePage(PlayablePresenter playablePresenter) {
        return playablePresenter.playablePage;
    }
}
