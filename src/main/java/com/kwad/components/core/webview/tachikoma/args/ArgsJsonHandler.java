/*
 * Adapts the generic ComponentCallable entry point to a typed hook. If the first argument is a
 * String, it is parsed as JSON into JsHandlerParams and passed to the subclass's handle method.
 * call always returns null.
 */
package com.kwad.components.core.webview.tachikoma.args;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsHandlerModels;
import com.kwad.sdk.components.ComponentCallable;
import com.kwad.sdk.core.log.Logger2;
import com.strings.cipher.StringCipher;

import org.json.JSONObject;

public abstract class ArgsJsonHandler implements ComponentCallable {

    @Override
    public final Object call(@Nullable Object... objArr) {
        try {
            // Default JSON text, used when no string argument is supplied.
            String arguments = StringCipher.decode(new byte[]{-6}, 213);
            if (objArr != null && objArr.length > 0 && objArr[0] instanceof String) {
                arguments = (String) objArr[0];
            }

            JsHandlerModels.JsHandlerParams params = new JsHandlerModels.JsHandlerParams();
            params.parseJson(new JSONObject(arguments));
            handle(params);

        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
        }
        return null;
    }

    public abstract void handle(JsHandlerModels.JsHandlerParams param);
}
