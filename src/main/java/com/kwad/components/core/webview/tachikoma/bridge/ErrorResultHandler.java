/*
 * Turns a JSON error report from a web page into an ErrorResult and passes it to the registered
 * ResultListener, ignoring the reply callback. The listener is installed with setListener and
 * cleared by onDestroy.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResultHandler implements WebHandler {
    private ResultListener listener;

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 206);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String json, @NonNull ResponseCallback responseCallback) {
        // Without a listener nothing is parsed.
        if (this.listener != null) {
            ErrorResult errorResult = new ErrorResult();
            try {
                errorResult.parseJson(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                this.listener.onResult(errorResult);
            }
        }
    }

    public interface ResultListener {
        void onResult(ErrorResult errorResult);
    }

    @KsJson
    public static class ErrorResult extends BaseJsonModel {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
