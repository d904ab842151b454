/*
 * Carries the single text field of an ExposeTagInfo between the model and a JSONObject through
 * interface methods that cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class ExposeTagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ExposeTagInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ExposeTagInfo) jsonModel, jsonObject);
    }

    /**
     * A null object changes nothing. An absent key yields "", and a value reading "null" is also
     * mapped to "", so both cases match.
     */
    private static void readFields(ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        exposeTagInfo.text = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    /**
     * Text that is null or "" is not written. The returned object, the caller's or a new one when
     * none was given, may therefore lack the key.
     */
    private static JSONObject writeFields(ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (exposeTagInfo.text != null && !exposeTagInfo.text.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 58), exposeTagInfo.text);
        }
        return jsonObject;
    }
}
