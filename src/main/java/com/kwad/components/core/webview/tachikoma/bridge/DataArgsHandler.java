/*
 * Parses each JS call's JSON into HandlerArgs and hands it to the abstract handleData. The
 * response callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.HandlerArgs;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataArgsHandler implements WebHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 252);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        HandlerArgs dataModel = new HandlerArgs();
        try {
            dataModel.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        handleData(dataModel);
    }

    @Override
    public final void onDestroy() {

    }

    public abstract void handleData(HandlerArgs plist);
}
