/*
 * Carries the single forcedWatch flag of a DrawAdInfo between the model and a JSONObject; the
 * public methods cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class DrawAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DrawAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DrawAdInfo) jsonModel, jsonObject);
    }

    /**
     * optBoolean yields false when the key is absent or its value is neither a boolean nor
     * "true"/"false" text. A null object leaves the flag unchanged.
     */
    private static void readFields(DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 201));
    }

    private static JSONObject writeFields(DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written, so false and absent read back the same way.
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 220), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }
}
