/*
 * Parses each JS call into a TachikomaPageModel and passes it to onData, which does nothing unless
 * overridden. The response callback is never used, and the key and lifecycle methods are final.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedDataHandler implements WebHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 98);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaPageModel Model = new TachikomaPageModel();
        try {
            Model.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        onData(Model);
    }

    @Override
    public final void onDestroy() {

    }

    public void onData(TachikomaPageModel plist) {

    }

}
