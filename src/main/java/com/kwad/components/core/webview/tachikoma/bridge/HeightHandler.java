/*
 * Answers JS calls with a height from the HeightProvider supplied at construction. Each call asks
 * the provider, wraps the int in HeightResult and replies with it. The provider's method is marked
 * @MainThread, so handleJsCall is expected to run on the main thread.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class HeightHandler extends BaseCallbackHandler {

    private final HeightProvider provider;

    public HeightHandler(HeightProvider heightProvider) {
        provider = heightProvider;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 64);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        HeightResult result = new HeightResult();
        // Without a provider no reply is sent. The base handleJsCall is not called either, so this
        // subclass does not pass the call to BaseCallbackHandler.
        if (provider != null) {
            result.height = provider.getHeight();
            responseCallback.onSuccess(result);
        }
    }

    @Override
    public void onDestroy() {
    }

    public interface HeightProvider {

        @MainThread
        int getHeight();
    }

    public static final class HeightResult implements JsonModel {

        public int height;

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            // The height is written under one decoded key. parseJson is empty because results only
            // go to the page.
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 88), height);
            return jsonObject;
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }
    }
}
