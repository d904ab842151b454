/*
 * Answers a web bridge call by trying to start one fixed activity, named by an explicit component,
 * an action and a boolean extra, and reports success or failure through the callback. The Context
 * is held weakly, so when it is gone neither callback method runs.
 */
package com.kwad.components.core.webview.jshandler.appcheck;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import java.lang.ref.WeakReference;

/**
 * 尝试打开应用的handler
 */

public final class OpenAppHandler implements WebHandler {
    private final WeakReference<Context> contextRef;

    public OpenAppHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Returns true once startActivity returns without an exception. Any Exception, such as
     * ActivityNotFoundException when the component is not present, gives false.
     */
    @SuppressLint("WrongConstant")
    private static boolean tryOpenApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(StringDecoder.decrypt(new byte[]{}, 126),
                            app.crypt.StringDecoder.decrypt2(new byte[]{}, 119)));
            intent.putExtra(app.crypt.StringDecoder.decrypt2(new byte[]{}, 175),
                    true);
            // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) together with
            // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). NEW_TASK lets the activity start from a
            // Context that is not an Activity.
            intent.setFlags(335544320);
            intent.setAction(StringDecoder.decrypt(new byte[]{}, 40));
            context.startActivity(intent);
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (contextRef.get() != null) {
            boolean tryOpenApp = tryOpenApp(contextRef.get());
            // The callback is checked for null even though the parameter is marked @NonNull.
            if (responseCallback != null) {
                if (tryOpenApp) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(-1, StringDecoder.decrypt(new byte[]{}, 170));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{}, 33);
    }

    @Override
    public final void onDestroy() {
    }
}
