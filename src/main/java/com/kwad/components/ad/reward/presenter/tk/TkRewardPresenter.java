/*
 * Shows the reward page's Tachikoma card and keeps it in step with the reward session. Binding
 * publishes whether the card is usable and registers this presenter for ad loads and floating
 * events; unbinding removes both registrations. Loaded ads are merged with the current template
 * and pushed to the card, and card-switch requests either close the page or switch to one of those
 * loaded ads. Bridge handlers report reward events, the active state, stats and playable support.
 * A render failure hides the card for good and marks it unavailable in the caller context.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.strings.codec.impl.TextDecoder;
import com.crypt.strings.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardFloatingManager;
import com.kwad.components.ad.reward.listener.PlayableErrorCallback;
import com.kwad.components.ad.reward.listener.PlayableSourceListener;
import com.kwad.components.ad.reward.listener.RewardPlayListener;
import com.kwad.components.ad.reward.model.RewardStatsInfo;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardActionHelper;
import com.kwad.components.ad.reward.session.RewardDataJsHandler;
import com.kwad.components.ad.reward.session.RewardEvent;
import com.kwad.components.ad.reward.session.RewardEventListener;
import com.kwad.components.ad.reward.tkview.RewardTkComponent;
import com.kwad.components.ad.reward.handler.TemplateListHandler;
import com.kwad.components.ad.reward.tkview.base.TkViewController;
import com.kwad.components.core.loader.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.PlayableJsListener;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsHandlerBase;
import com.kwad.components.core.webview.tachikoma.TkPlayStateHandler;
import com.kwad.components.core.webview.tachikoma.TkRecordHandler;
import com.kwad.components.core.webview.tachikoma.listener.TkPageListener;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfigInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.local.LocalSettings;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewBindings;
import com.kwad.sdk.core.webview.handler.card.WebCardParams;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class TkRewardPresenter extends BasePresenter implements PlayableSourceListener, AdLoader.LoadCallback {
    /**
     * Assigned in onCreate; setCardVisible, onShowCard and onPlayableReady each null-check it
     * before use.
     */
    public FrameLayout tkContainer;
    /**
     * Holds the most recent non-empty list from onLoaded; onCardSwitch searches it by creative id.
     */
    private List<LoadedAd> cardList;
    /**
     * Set once in onRenderFailed; it guards every path that would make the container visible and
     * is mirrored into tkCardAvailable.
     */
    private boolean renderFailed = false;
    /**
     * Null until onBindComponents, so state changes before then are not pushed to the card.
     */
    private TkPlayStateHandler bridgeHandler;
    private final TkPageListener pageStateListener = new TkPageListener() {
        @Override
        public final void onStateChanged() {
            // Pushes the caller context's active state as 1 or 0, the same encoding the play-state
            // handler uses when the card asks for it.
            if (bridgeHandler != null) {
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.state = callerContext.stateActive ? 1 : 0;
                bridgeHandler.notifyState(tachikomaInfo);
            }
        }
    };

    /**
     * The current template always comes first, so loaded ads [A, B] give [current, A, B].
     */
    private static List<AdTemplate> buildTemplateList(List<LoadedAd> list, AdTemplate adTemplate) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(adTemplate);
        arrayList.addAll(LoadedAd.toTemplateList(list));
        return arrayList;
    }

    private void setCardVisible(boolean visible) {
        Logger.d(StringDecoder.decode(new byte[]{}, 23),
                TextDecoder.decode(new byte[]{}, 103) + visible);
        FrameLayout frameLayout = this.tkContainer;
        // Returns quietly when called before onCreate has found the container.
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private TkJsHandlerBase createDeviceInfoHandler() {
        return new TkJsHandlerBase() {
            @Override
            public final void handleJsCall(final String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                final TachikomaConfigInfo tachikomaConfigInfo = new TachikomaConfigInfo();
                tachikomaConfigInfo.stats = RewardStatsInfo.getStats();
                responseCallback.onSuccess(tachikomaConfigInfo);
            }
        };
    }

    /**
     * Answers the card's pull request with the active state, using the same 1 or 0 encoding that
     * pageStateListener pushes.
     */
    private TkPlayStateHandler createPlayStateHandler() {
        return new TkPlayStateHandler() {
            @Override
            public final void handleJsCall(final String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                final TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.state = callerContext.stateActive ? 1 : 0;
                responseCallback.onSuccess(tachikomaInfo);
            }
        };
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (!this.renderFailed) {
            setCardVisible(true);
        }
        // Republished on every bind, so the caller context sees false once a render failure has
        // happened.
        this.callerContext.tkCardAvailable = !this.renderFailed;
        // Both registrations are undone in onUnbind, so binds and unbinds must stay paired.
        this.callerContext.addAdLoadCallback(this);
        RewardFloatingManager.getInstance().addListener(this);
    }

    @Override
    public final void onShowCard() {
        FrameLayout frameLayout;
        // Ignores the show request after a render failure, so the failed card is never shown
        // again.
        if (!this.renderFailed && (frameLayout = this.tkContainer) != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult handleBackPress() {
        TkViewController controller = tkViewController;
        if (controller == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return controller.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 122);
    }

    @Override
    public String getTkTemplateId() {
        return AdInfoFlags.getRewardTemplateId(((MvpPresenter) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.callerContext.removeAdLoadCallback(this);
        RewardFloatingManager.getInstance().removeListener(this);
    }

    @Override
    public final void onCardSwitch(@Nullable WebCardParams webCardParams) {
        // Closes when there are no params, or when the requested creative is already in the
        // proceed template list.
        if (webCardParams == null || AdInfoExtractor.containsCreative(callerContext.mAdResultData.getProceedTemplateList(), webCardParams.creativeId, webCardParams.adStyle)) {
            callerContext.rewardPlayListener.requestClose();
            return;
        }
        // A template that arrives without an ad style also closes the page instead of switching.
        if (webCardParams.adTemplate != null && !webCardParams.hasAdStyle) {
            callerContext.rewardPlayListener.requestClose();
            return;
        }
        // Switches only when the creative was among the loaded ads; otherwise nothing happens.
        LoadedAd loadedAd = RewardCallerContext.findByCreativeId(this.cardList, webCardParams.creativeId);
        if (loadedAd != null) {
            callerContext.switchToAd(loadedAd);
        }
    }

    @Override
    public final void onCloseCard() {
    }

    @Override
    public final void onLoaded(@Nullable List<LoadedAd> list) {
        // Null or empty results and calls made before the view controller exists are ignored, and
        // the previous cardList is kept.
        if (list != null && list.size() != 0 && tkViewController != null) {
            this.cardList = list;
            List<AdTemplate> buildTemplateList = buildTemplateList(list, ((MvpPresenter) callerContext).mAdTemplate);
            WebViewBindings webViewBindings = tkViewController.getWebViewBindings();
            if (webViewBindings != null) {
                // The bindings receive the merged list whether or not a template list handler
                // exists.
                webViewBindings.setAdTemplateList(buildTemplateList);
            }
            TemplateListHandler templateListHandler = tkViewController.getTemplateListHandler();
            // The list is sent to the card through the handler when one exists; otherwise it is
            // stored on the controller.
            if (templateListHandler != null) {
                templateListHandler.sendTemplateList(buildTemplateList);
            } else {
                tkViewController.setTemplateList(buildTemplateList);
            }
        }
    }

    @Override
    public final void onRenderFailed(final TKRenderFailReason tKRenderFailReason) {
        super.onRenderFailed(tKRenderFailReason);
        RewardMonitor.reportRenderFail(mAdTemplate, tKRenderFailReason);
        Logger.d(StringDecoder.decode(new byte[]{}, 237),
                StringDecoder.decode(new byte[]{}, 197));
        this.renderFailed = true;
        // Clears availability right away, without waiting for the next bind.
        this.callerContext.tkCardAvailable = false;
        setCardVisible(false);
    }

    @Override
    public final void onBindComponents(ComponentRegistry componentRegistry, WebViewBindings webViewBindings) {
        super.onBindComponents(componentRegistry, webViewBindings);
        componentRegistry.register(new RewardDataJsHandler(new RewardEventListener() {
            @Override
            public final void onEvent(RewardEvent rewardEvent) {
                Logger.d(TextDecoder.decode(new byte[]{}, 214),
                        TextDecoder.decode(new byte[]{}, 101) + rewardEvent.getType());
                // Each reward event from the card is logged with its type and then passed to
                // onRewardEvent.
                TkRewardPresenter.this.onRewardEvent(rewardEvent);
            }
        }));
        // Assigned before the page listener is added, so the listener finds a handler on its first
        // callback.
        this.bridgeHandler = createPlayStateHandler();
        this.callerContext.addTkPageListener(this.pageStateListener);
        componentRegistry.register(this.bridgeHandler);
        componentRegistry.register(new TkRecordHandler(new TkRecordHandler.Listener() {
            @Override
            public final void onTrigger() {
                RewardStatsInfo.record(callerContext.mContext);
            }
        }));
        componentRegistry.register(createDeviceInfoHandler());
        componentRegistry.register(new JsStatusHandler(new PlayableJsListener() {
            @Override
            public final void onStatusQuery(JsStatusHandler jsStatusHandler, String str) {
                // Only the query that matches this key gets a response; any other query gets none
                // from this handler.
                if (TextUtils.equals(str, TextDecoder.decode(new byte[]{}, 222))) {
                    // Responds true only when the ad info is supported, the local setting is
                    // enabled and the screen orientation is 0.
                    jsStatusHandler.respond(RewardCallerContext.isSupported(AdInfoExtractor.getAdInfo(((MvpPresenter) callerContext).mAdTemplate)) &&
                            LocalSettings.isEnabled() && callerContext.mScreenOrientation == 0);
                }
            }
        }));
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onPlayableReady(PlayableSource playableSource, @Nullable PlayableErrorCallback playableErrorCallback) {
        // Hides the card while a playable is shown; after a failure the card is already hidden.
        if (!this.renderFailed) {
            FrameLayout frameLayout = this.tkContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void onTemplateChanged(AdTemplate adTemplate) {
    }

    @Override
    public final void onVideoSkip(TachikomaInfo4 tachikomaInfo4) {
        Logger.d(TextDecoder.decode(new byte[]{}, 32),
                StringDecoder.decode(new byte[]{}, 99) + tachikomaInfo4.skipSeconds);
        // Unlike the card presenter's version, this skip runs on the calling thread and is not
        // posted to the UI thread.
        if (this.callerContext != null) {
            RewardPlayListener rewardPlayListener = callerContext.rewardPlayListener;
            if (rewardPlayListener != null) {
                // The skip is passed in milliseconds, so 3 seconds becomes 3000.
                rewardPlayListener.onVideoSkipToEnd(tachikomaInfo4.skipSeconds * 1000L);
            }
        }
        RewardActionHelper.handleDownloadClick(this.callerContext);
        // After the skip and the download handling, every registered Tachikoma component, cast to
        // RewardTkComponent, gets onSkipToEnd.
        RewardCallerContext.forEach(this.callerContext.tkComponents,
                component -> ((RewardTkComponent) component).onSkipToEnd());
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        super.onWebClose(webCloseStatus);
    }
}
