/*
 * Receives an index chosen on the web side and passes it to the Callback2 given at construction.
 * onDestroy clears that callback, after which calls are ignored.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexHandler implements WebHandler {
    private Callback2 callback;

    public IndexHandler(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        if (callback != null) {
            // Defaults to 0. Malformed JSON or a missing key (optInt returns 0 for it) still
            // delivers 0 to onIndexSelected instead of skipping the call.
            int index = 0;
            try {
                JSONObject jsonObject = new JSONObject(params);
                index = jsonObject.optInt(StringDecoder.decrypt(new byte[]{
                }, 58));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onIndexSelected(index);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 32);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public interface Callback2 {
        void onIndexSelected(int index);
    }
}
