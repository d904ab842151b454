/*
 * Stores the ResponseCallback from the latest JS call and later uses it to send a fixed status
 * string back to the page. handleJsCall ignores its payload and only replaces the stored callback.
 * requestStatus therefore does nothing before the first JS call or after onDestroy. Each reply
 * wraps the string in a StatusInfo2 model.
 */
package com.kwad.components.ad.reward.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.protect.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import text.protect.runtime.decode.core.TextDecoder;

public final class RewardStatusJsHandler implements WebHandler {

    private ResponseCallback callback;
    /**
     * The hash code is added to the tag so that log lines from separate handler instances can be
     * told apart.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, 47) + hashCode();


    public RewardStatusJsHandler() {
        Logger2.debug(TAG, TextDecoder.decode(new byte[]{}, 167));
    }

    private void sendStatus(String status) {
        // An empty status or a missing callback drops the reply silently.
        if (TextUtils.isEmpty(status) || callback == null) {
            return;
        }

        final StatusInfo2 statusInfo = new StatusInfo2();
        statusInfo.status = status;
        callback.onSuccess(statusInfo);
    }


    @Override
    public final void handleJsCall(String status, @NonNull ResponseCallback callback) {
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 50) + callback);
        // Only the newest callback is kept; an earlier one will receive no further replies.
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 22);
    }

    public final void requestStatus() {
        Logger2.debug(TAG, TextDecoder.decode(new byte[]{}, 190));
        sendStatus(StringDecoder.decode(new byte[]{}, 168));
    }

    @Override
    public final void onDestroy() {
        Logger2.debug(TAG, TextDecoder.decode(new byte[]{}, 237));
        callback = null;

    }

    /**
     * The annotation marks the model for JSON serialization, so the page receives an object with a
     * single status field.
     */
    @KsJson
    public static class StatusInfo2 extends BaseJsonModel {
        public String status;
    }
}
