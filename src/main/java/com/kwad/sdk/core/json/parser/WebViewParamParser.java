/*
 * Converts a LocalWriteHandler.LocalWriteParams to and from JSON through its single string field
 * rawPayload, using the same cast-and-delegate pattern as the other parsers. parseJson sets the
 * field in place, and toJson writes it only when it is non-empty, into the given object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.appcheck.LocalWriteHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.secondary.runtime.decoder.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class WebViewParamParser  implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {

        // Passing a model of another type throws ClassCastException.
        parseJson((LocalWriteHandler.LocalWriteParams) jsonModel,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LocalWriteHandler.LocalWriteParams) jsonModel,jSONObject);
    }

    private static void parseJson(LocalWriteHandler.LocalWriteParams localWriteParams, JSONObject jSONObject) {
        // With null input, rawPayload keeps whatever value it held before.
        if (jSONObject == null) {
            return;
        }

        localWriteParams.rawPayload = jSONObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 87));
        // optString reports an explicit JSON null as "null", which is turned into "" so it reads
        // as no payload.
        if (JSONObject.NULL.toString().equals(localWriteParams.rawPayload)) {
            localWriteParams.rawPayload = "";
        }
    }

    private static JSONObject toJson(LocalWriteHandler.LocalWriteParams localWriteParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A null or empty payload leaves the key out, so for a null target the result is a new
        // empty object.
        if (localWriteParams.rawPayload != null && !localWriteParams.rawPayload.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 233), localWriteParams.rawPayload);
        }
        return jSONObject;
    }
}
