/*
 * Turns a JSON string sent from a web page into a RewardEvent and passes it to a
 * RewardEventListener on the UI thread. The listener is kept until onDestroy clears it. Delivery
 * is asynchronous, so an event posted just before destroy is dropped when the task runs. Malformed
 * JSON is only logged, and the ResponseCallback is never answered.
 */
package com.kwad.components.ad.reward.session;

import androidx.annotation.NonNull;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardDataJsHandler implements WebHandler {


    private RewardEventListener rewardCallback;

    public RewardDataJsHandler(final RewardEventListener rewardCallback) {
        this.rewardCallback = rewardCallback;
    }


    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 188);
    }

    @Override
    public final void onDestroy() {
        rewardCallback = null;
    }

    @Override
    public final void handleJsCall(final String data, @NonNull final ResponseCallback callback) {
        try {
            // A fresh event is built for each call, so one posted task never shares state with a
            // later call.
            final RewardEvent event = new RewardEvent();
            event.parseJson(new JSONObject(data));
            // The null check sits inside the task because onDestroy may run between posting and
            // execution.
            ThreadUtils.runOnUiThread(new UiTask() {
                @Override
                public final void doTask() {
                    if (rewardCallback != null) {
                        rewardCallback.onRewardEvent(event);
                    }
                }
            });
        } catch (JSONException e) {
            // A parse failure delivers nothing; the page receives no error reply.
            Logger2.printStackTraceOnly(e);
        }
    }
}
