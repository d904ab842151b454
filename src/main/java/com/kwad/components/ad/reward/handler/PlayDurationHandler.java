/*
 * Extends the ad JS action handler for the reward flow. It stamps logged events with how long the
 * ad has played, and intercepts one fraud-related action to close a page after a delay. The
 * RewardCallerContext is held weakly. Once it is collected, the handler falls back to the duration
 * given at construction and stops intercepting.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.strings.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.helper.AdLogHelper;
import com.kwad.components.core.webview.jshandler.AdJsHandler;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewBindings;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayDurationHandler extends AdJsHandler {
    private long duration;
    @Nullable
    private String pageId;
    @Nullable
    private WeakReference<RewardCallerContext> presenterRef;

    public PlayDurationHandler(RewardCallerContext context, String pageId, long duration, WebViewBindings bindings) {
        super(bindings);
        this.duration = -1;
        this.pageId = pageId;
        this.duration = duration;
        if (context != null) {
            this.presenterRef = new WeakReference<>(context);
        }
    }

    @Override
    public final void fillLogInfo(AdLogInfoBuilder builder) {
        super.fillLogInfo(builder);
        // Live play time from the context's playTimer takes precedence. Otherwise the constructor
        // duration is used only when it is positive, so a duration of 0 or -1 leaves the builder's
        // timestamp unset.
        if (presenterRef != null && presenterRef.get() != null) {
            long playedDuration = presenterRef.get().playTimer.getPlayDuration();
            builder.setTimestamp(playedDuration);
        } else if (duration > 0) {
            builder.setTimestamp(duration);
        }
    }

    // 满足条件时延迟1.5秒回调closePageById，并拦截默认处理
    private boolean handleAction(ActionData actionData) {
        // All five checks must hold: action type 140, the feature switch on, the params field
        // equal to 18, a reference present, and a live context. The context is captured strongly
        // by the task, so the delayed close still runs if the weak reference clears in the
        // meantime.
        if (actionData.getActionType() == 140 && HostList.isFeatureEnabled() &&
                isFraudAction(actionData.getJsonParams()) && presenterRef != null &&
                presenterRef.get() != null) {
            final RewardCallerContext presenter = presenterRef.get();
            ThreadUtils.runOnUiThreadDelay(new UiTask() {
                @Override
                public final void doTask() {
                    presenter.closePageById(pageId);
                }
            }, 1500L);
            return true;
        }
        return false;
    }

    @Override
    public final void onAction(@NonNull ActionData actionData) {
        // The base handling runs only when handleAction did not take the action.
        if (!handleAction(actionData)) {
            super.onAction(actionData);
        }
    }

    private static boolean isFraudAction(String params) {
        // Malformed JSON, or a missing or different field value, yields false, so the action falls
        // through to the base handling.
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.optInt(StringDecoder.decrypt(new byte[]{
            }, 166)) == 18) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void reportEvent(boolean reported, AdTemplate adTemplate,
            @Nullable JSONObject jsonObject, @Nullable AdLogInfoBuilder builder) {
        AdLogHelper.report(reported, adTemplate, null, builder);
    }
}
