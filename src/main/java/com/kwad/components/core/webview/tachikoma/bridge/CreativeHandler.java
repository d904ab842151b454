/*
 * Relays creative changes to the page. A JS call stores its callback and registers
 * creativeListener with ClickActionHelper. Later changes are wrapped in CreativeData and delivered
 * on the UI thread. onDestroy unregisters the listener, so handleJsCall must come first for any
 * change to be reported, and onDestroy ends the subscription.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.action.click.ClickActionHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.strings.cipher.StringCipher;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class CreativeHandler extends BaseCallbackHandler {

    /**
     * Only the most recent JS call's callback is kept; a later call replaces it.
     */
    private ResponseCallback callback;

    public CreativeListener creativeListener = new CreativeListener() {
        @Override
        public final void onCreativeChanged(long creativeId) {
            if (callback != null) {
                // Hops to the UI thread before invoking the callback. The field is read again when
                // the task runs, so the reply goes to whichever callback is stored at that moment.
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        CreativeData creativeData = new CreativeData();
                        creativeData.creativeId = creativeId;
                        callback.onSuccess(creativeData);
                    }
                });
            }
        }
    };

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 153);
    }

    @Override
    public final void onDestroy() {
        ClickActionHelper.removeCreativeListener(creativeListener);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        callback = responseCallback;
        ClickActionHelper.addCreativeListener(creativeListener);
    }

    public interface CreativeListener {
        void onCreativeChanged(long creativeId);
    }

    public static final class CreativeData implements JsonModel {
        public long creativeId;

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            // Serialises the id under a single decoded key. parseJson is left empty because this
            // object only travels to the page.
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 10), creativeId);
            return jsonObject;
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {

        }
    }
}
