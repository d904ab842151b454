/*
 * Parses the JSON a web page passes in into a TachikomaTemplateInfo and hands it to onDataParsed,
 * which subclasses override to act on it. Unlike the other handlers it holds no listener, so
 * onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelCallbackHandler implements WebHandler {
    @Override
    public final void handleJsCall(String s, @NonNull ResponseCallback responseCallback) {
        TachikomaTemplateInfo tachikomaTemplateInfo = new TachikomaTemplateInfo();
        try {
            tachikomaTemplateInfo.parseJson(new JSONObject(s));
            onDataParsed(tachikomaTemplateInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {

    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 85);
    }


    // Does nothing by default; subclasses override it to receive the parsed data.
    public void onDataParsed(TachikomaTemplateInfo tachikomaTemplateInfo) {
    }

}
