/*
 * Serves a web page's request for card data. handle turns the JSON argument string into a
 * CardRequest, and requestData passes it to a new WebCardRequester. That requester's listener
 * relays success or error to the stored callback. Malformed JSON is answered at once through
 * onError with code -1, and no request is made. onDestroy clears the callback, after which late
 * results are dropped because each relay checks for null.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequester;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.codec.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements WebHandler {
    /**
     * Replaced on every handle call; the listener reads this field when a result arrives, so a
     * result from an earlier request goes to the newest callback.
     */
    private ResponseCallback callback;

    @Override
    public final void handle(String args, @NonNull ResponseCallback callback) {
        this.callback = callback;
        CardRequest cardRequest = new CardRequest();
        try {
            // Only this JSONObject constructor is declared to throw JSONException, so unparseable
            // text such as "{" takes the catch branch.
            cardRequest.parseJson(new JSONObject(args));
        } catch (JSONException e) {
            if (this.callback != null) {
                this.callback.onError(-1, com.crypt.text.StringDecoder.decrypt(new byte[]{}, 23));
            }
            Logger2.printStackTraceOnly(e);
            return;
        }
        // Reached only after parsing succeeded; the outcome comes back through the listener, not
        // as a return value.
        requestData(cardRequest);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{},
                20);
    }

    private void requestData(CardRequest cardRequest) {
        new WebCardRequester().request(cardRequest, new WebCardRequester.RequestListener() {
            @Override
            public final void onSuccess(@NonNull WebCardGetDataResponse webCardResultData) {
                if (callback != null) {
                    callback.onSuccess(webCardResultData);
                }
            }

            @Override
            public final void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * Request handed to WebCardRequester, with url, method and params filled from the page's JSON
     * argument by the inherited parseJson.
     */
    @KsJson
    public static final class CardRequest extends BaseJsonModel implements JsonModel {
        public String url;
        public String method;
        public String params;
    }
}
