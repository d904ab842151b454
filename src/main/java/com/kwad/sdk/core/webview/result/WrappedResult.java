/*
 * Success reply wrapper. toJson writes the constant result 1 and nests the wrapped model's JSON
 * under a second key; parseJson does nothing, so the class is only serialized.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 218), result);
        JsonUtils.putJsonModel(json, StringDecoder.decrypt2(new byte[]{}, 9), response);
        return json;
    }

    /**
     * Always 1, set at declaration, unlike the -1 code the error paths in ErrorHandler and
     * CardDataHandler send.
     */
    public final int result = 1;
    public final JsonModel response;

    public WrappedResult(JsonModel jsonModel) {
        response = jsonModel;
    }
}
