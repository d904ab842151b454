/*
 * Bridges a web-page call to a text action on the Android context. The JSON argument is parsed
 * into AppCheckParams, and its text field is passed with a decoded constant to
 * ContextTextUtils.handleText. The boolean result picks a success or an error reply. The context
 * is held weakly so the handler does not keep it alive; once the context has been collected, calls
 * return with no reply.
 */
package com.kwad.components.core.webview.jshandler.appcheck;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ContextTextUtils;
import com.strings.cipher.StringCipher;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class AppCheckHandler implements WebHandler {

    private final WeakReference<Context> contextRef;

    public AppCheckHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public String getKey() {
        return StringCipher.decode(new byte[]{}, 216);
    }

    @Override
    public void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            Context context = contextRef.get() != null ? contextRef.get() : null;
            // If the context was collected, the callback is never invoked, so the page receives
            // neither success nor error.
            if (context == null) {
                return;
            }
            AppCheckParams params = new AppCheckParams();
            // Malformed JSON throws here and is swallowed by the empty catch below, which also
            // leaves the callback unanswered.
            params.parseJson(new JSONObject(str));
            if (ContextTextUtils.handleText(context, StringCipher.decode(new byte[]{}, 139), params.text)) {
                responseCallback.onSuccess(null);
            } else {
                // Failure is reported with code -1 and a decoded message.
                responseCallback.onError(-1, StringCipher.decode(new byte[]{}, 61));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDestroy() {

    }

    @KsJson
    public static class AppCheckParams extends BaseJsonModel {

        public String text;
    }
}
