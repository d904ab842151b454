/*
 * Parses JSON from a web page into a TachikomaInfo4 and reports it to the registered Callback2 via
 * onComplete; the reply callback is unused. setListener installs the listener and onDestroy clears
 * it.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultCallbackHandler implements WebHandler {
    private Callback2 listener;

    public final void setListener(Callback2 callback2) {
        this.listener = callback2;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 124);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String json, @NonNull ResponseCallback responseCallback) {
        // With no listener the call is dropped before parsing.
        if (this.listener != null) {
            TachikomaInfo4 tachikomaInfo4 = new TachikomaInfo4();
            try {
                tachikomaInfo4.parseJson(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                this.listener.onComplete(tachikomaInfo4);
            }
        }
    }

    public interface Callback2 {
        void onComplete(TachikomaInfo4 result);
    }
}
