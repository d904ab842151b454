/*
 * Turns a web-side JSON payload into a TachikomaStatusInfo and passes it to Callback2.onPayload.
 * Parsing happens only when a callback is set, so without one the payload is not read. onDestroy
 * clears the callback.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaStatusInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExitHandler implements WebHandler {
    private Callback2 callback;

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 223);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        if (callback != null) {
            TachikomaStatusInfo statusInfo = new TachikomaStatusInfo();
            // Malformed params raise a JSONException, which skips onPayload entirely. The error is
            // only printed, and nothing is sent back through the response callback.
            try {
                JSONObject object = new JSONObject(params);
                statusInfo.parseJson(object);
                callback.onPayload(statusInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface Callback2 {
        void onPayload(TachikomaStatusInfo info);
    }
}
