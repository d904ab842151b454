/*
 * Connects the reward dialog's web content to reward state. createBridgeHandler caches the dialog
 * model and builds a bridge handler from the model's caller context and played duration. The
 * registered JS handlers forward reward events into that model and subscribe status handlers to
 * the shared reward state manager. Because the model is cached only in createBridgeHandler, reward
 * events and the load notification that arrive before that call are ignored.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.protect.strings.StringDecoder;
import com.kwad.components.ad.reward.session.RewardDataJsHandler;
import com.kwad.components.ad.reward.session.RewardEvent;
import com.kwad.components.ad.reward.session.RewardEventListener;
import com.kwad.components.ad.reward.session.RewardStateManager;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.PlayableJsListener;
import com.kwad.components.core.webview.tachikoma.TKBridgeHandler;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.WebViewBindings;
import com.kwad.sdk.core.webview.handler.card.WebCardParams;

public final class RewardDialogPresenter extends TKDialogPresenter implements RewardDialogContract {
    private RewardDialogModel model;

    public final void onRewardEvent(RewardEvent event) {
        if (model != null) {
            model.dispatchRewardEvent(event);
        }
    }

    @Override
    public TKBridgeHandler createBridgeHandler() {
        // The cast relies on the fragment's createModel returning a RewardDialogModel, which
        // RewardDialogFragment does.
        model = (RewardDialogModel) mModel;
        return new RewardDialogBridgeHandler(model.getCallerContext(), model.playedDuration, getContext());
    }

    @Override
    public void handleWebCardParams(@Nullable WebCardParams webCardParams) {
        super.handleWebCardParams(webCardParams);

        // After the base handles the card parameters, this tells the caller's reward listener that
        // the dialog content has loaded, provided a caller context is present.
        if (model != null && model.getCallerContext() != null) {
            model.getCallerContext().rewardListener.onDialogLoaded();
        }
    }

    @Override
    public void registerJsHandlers(ComponentRegistry componentRegistry, WebViewBindings webViewBindings) {
        super.registerJsHandlers(componentRegistry, webViewBindings);
        // Reward events from the web content are logged and then routed through onRewardEvent, so
        // they share its null-model guard.
        componentRegistry.registerHandler(new RewardDataJsHandler(new RewardEventListener() {
            @Override
            public void onRewardEvent(RewardEvent rewardEvent) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 19) + rewardEvent.getEventType());
                RewardDialogPresenter.this.onRewardEvent(rewardEvent);
            }
        }));
        componentRegistry.registerHandler((new JsStatusHandler(new PlayableJsListener() {
            @Override
            public void onJsCall(JsStatusHandler handler, String methodName) {
                // For one particular method name, the handler first receives the current state and
                // is then added as a listener, so later state changes reach it too.
                if (TextUtils.equals(methodName, StringDecoder.decode(new byte[]{}, 49))) {
                    handler.updateStatus(RewardStateManager.getInstance().getState());
                    RewardStateManager.getInstance().addListener(handler);
                }
            }
        })));
    }
}
