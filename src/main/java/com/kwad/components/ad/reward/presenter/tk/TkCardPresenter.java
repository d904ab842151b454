/*
 * Hosts a Tachikoma-rendered card in the reward page's card container and connects its JavaScript
 * bridge to the reward flow. onCreate finds the container, onBind shows it unless a render failure
 * was already recorded, and onRenderFailed reports the failure, sets that flag and hides the
 * container, so the flag decides visibility across later binds. onBindComponents registers
 * handlers that answer stats queries, record stats on trigger, and forward video start, error, end
 * and progress events to the caller context's play listener, the monitors and the template's
 * stored play time. Skip requests from the card become a millisecond skip on the UI thread,
 * followed by the shared download-click handling. Back presses go to the view controller when one
 * exists.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.crypt.strings.StringDecoder;
import com.kwad.components.ad.reward.model.RewardStatsInfo;
import com.kwad.components.ad.reward.monitor.AdMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardActionHelper;
import com.kwad.components.ad.reward.tkview.base.TkViewController;
import com.kwad.components.core.webview.jshandler.AdJsHandler;
import com.kwad.components.core.webview.jshandler.VideoJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsHandlerBase;
import com.kwad.components.core.webview.tachikoma.TkRecordHandler;
import com.kwad.components.core.webview.tachikoma.model.ResultStatus;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfigInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewBindings;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.ui.screen.ScreenUtils2;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

public class TkCardPresenter extends BaseTkPresenter {
    /**
     * Assigned in onCreate from getCardViewId, so it is null before then, and setContainerVisible
     * dereferences it without a null check.
     */
    private FrameLayout tkContainer;
    /**
     * Set in onRenderFailed and never cleared in this class, so a card that failed to render stays
     * hidden on later binds.
     */
    private boolean renderFailed = false;

    private void setContainerVisible(boolean visible) {
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The handler passes the call to the base class, then answers with a new TachikomaConfigInfo
     * that carries the current RewardStatsInfo stats.
     */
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

    @Override
    public final void onBind() {
        super.onBind();
        // A failure reported before binding keeps the container GONE here instead of showing an
        // empty card.
        if (!renderFailed) {
            setContainerVisible(true);
        }
    }

    /**
     * Not final, so a subclass can return another view id; onCreate uses it to locate the
     * container.
     */
    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult handleBackPress() {
        // The controller comes from the base presenter and may not exist yet, in which case the
        // press is reported as NOT_HANDLED rather than consumed.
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
        return StringDecoder.decode(new byte[]{}, 147);
    }

    @Override
    public String getTkTemplateId() {
        return AdInfoFlags.getCardTemplateId(((MvpPresenter) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, and every later container access depends on this lookup
        // having found a FrameLayout.
        tkContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public final void onBindComponents(ComponentRegistry componentRegistry, WebViewBindings webViewBindings) {
        super.onBindComponents(componentRegistry, webViewBindings);
        componentRegistry.register(createDeviceInfoHandler());
        componentRegistry.register(new TkRecordHandler(new TkRecordHandler.Listener() {
            @Override
            public final void onTrigger() {
                // Each trigger from the card records stats against the caller context's Android
                // context, and the device info handler later reports those stats back.
                RewardStatsInfo.record(callerContext.mContext);
            }
        }));
        componentRegistry.register(new VideoJsHandler() {
            @Override
            public final void onPlayStart(ResultStatus resultStatus) {
                super.onPlayStart(resultStatus);
                // The play listener is told first, then the start is reported to the monitor
                // together with the page enter time.
                callerContext.rewardPlayListener.onVideoPlayStart();
                AdMonitor.reportPlayStart(callerContext.monitorState,
                        ((MvpPresenter) callerContext).mAdTemplate, callerContext.mPageEnterTime);
            }

            @Override
            public final void onPlayError(ResultStatus resultStatus) {
                super.onPlayError(resultStatus);
                // The reason code goes to the monitor as a long but is cast to int for the play
                // listener, which keeps only its low 32 bits.
                long errorReasonCode = resultStatus.getErrorReasonCode();
                callerContext.rewardPlayListener.onVideoPlayError(resultStatus.errorCode, (int) errorReasonCode);
                AdMonitor.reportPlayError(callerContext.monitorState,
                        ((MvpPresenter) callerContext).mAdTemplate, callerContext.videoDuration,
                        resultStatus.errorCode, errorReasonCode);
                RewardMonitor.reportPlayFailed(callerContext.monitorState,
                        TkCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayEnd(ResultStatus resultStatus) {
                super.onPlayEnd(resultStatus);
                callerContext.rewardPlayListener.onVideoPlayEnd();
                ((MvpPresenter) callerContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardActionHelper.handleDownloadClick(callerContext);
            }

            @Override
            public final void onPlayProgress(ResultStatus resultStatus) {
                // After the base call, stores the status's pageIndex as the template's current
                // play time.
                super.onPlayProgress(resultStatus);
                ((MvpPresenter) callerContext).mAdTemplate.setmCurPlayTime(resultStatus.pageIndex);
            }
        });
    }

    @Override
    public final void onVideoSkip(final TachikomaInfo4 tachikomaInfo4) {
        Logger.d(StringDecoder.decode(new byte[]{}, 29),
                StringDecoder.decode(new byte[]{}, 12) + tachikomaInfo4.skipSeconds);
        // The listener call and the download handling run later on the UI thread, not on the
        // thread that delivered the skip.
        ThreadUtils.postOnUiThread(new UiTask() {
            @Override
            public final void doTask() {
                if (callerContext != null
                        && callerContext.rewardPlayListener != null) {
                    // Seconds are converted to milliseconds, so skipSeconds 5 becomes 5000.
                    long skipMillis = tachikomaInfo4.skipSeconds * 1000L;
                    callerContext.rewardPlayListener.onVideoSkipToEnd(skipMillis);
                }
                // Runs even when the caller context or its play listener is null, because it sits
                // outside the null check.
                RewardActionHelper.handleDownloadClick(callerContext);
            }
        });
    }

    @Override
    public final void onRenderFailed(final TKRenderFailReason tKRenderFailReason) {
        super.onRenderFailed(tKRenderFailReason);
        RewardMonitor.reportRenderFail(mAdTemplate, tKRenderFailReason);
        // The flag is set before the container is hidden, so a later onBind will not make it
        // visible again.
        this.renderFailed = true;
        setContainerVisible(false);
    }

    // Reports the screen size in density-independent units.
    @Override
    public final void onLayoutSize(AdJsHandler.ContainerSize params) {
        // Each pixel size is divided by density and 0.5 is added before truncation, which rounds
        // to the nearest dp; for example, 1080 px at density 3.0 gives 360.5, which becomes 360.
        float density = ScreenUtils2.getDensity(getContext());
        float screenHeight = ScreenUtils2.getScreenHeight(getContext());
        params.width = (int) ((((float) ScreenUtils2.getScreenWidth(getContext())) / density) + 0.5f);
        params.height = (int) (screenHeight / density + 0.5f);
    }

    @Override
    public final void onTemplateChanged(AdTemplate adTemplate) {
    }

    @Override
    public final boolean canHandleBack() {
        // Always claims back handling; handleBackPress decides whether the press is actually
        // consumed.
        return true;
    }
}
