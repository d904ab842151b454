/*
 * Parses the JSON a web page passes in into a TachikomaMessageInfo and delivers it to the
 * registered Callback2 through onResult. The page's reply callback is left unused.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessageInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHandler implements WebHandler {
    /**
     * Set by setListener and cleared by onDestroy; while it is null, incoming calls are dropped
     * without parsing.
     */
    private Callback2 listener;

    public final void setListener(Callback2 callback2) {
        this.listener = callback2;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 249);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String json, @NonNull ResponseCallback responseCallback) {
        if (this.listener != null) {
            TachikomaMessageInfo tachikomaMessageInfo = new TachikomaMessageInfo();
            try {
                tachikomaMessageInfo.parseJson(new JSONObject(json));
                this.listener.onResult(tachikomaMessageInfo);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public interface Callback2 {
        void onResult(TachikomaMessageInfo result);
    }
}
