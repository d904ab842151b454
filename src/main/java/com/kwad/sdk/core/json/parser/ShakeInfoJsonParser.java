/*
 * Converts an AdMatrixInfo.ShakeInfo to and from JSON: two text fields, an int acceleration, a
 * click-disabled flag and a component index. Reading fills each field with an opt getter and its
 * default, so missing keys give "", 0 or false. Writing emits a key only when the value differs
 * from those defaults, so the output carries only what the reader would not supply on its own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((AdMatrixInfo.ShakeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ShakeInfo) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        shakeInfo.title = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 121));
        // optString returns the text "null" for a JSON null. Like subtitle below, title maps that,
        // or a literal "null", to "".
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // optInt yields 0 when the key is missing. Because the writer omits 0, an acceleration of
        // 0 and no key at all read back the same.
        shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 222));
        // optBoolean yields false when the key is missing, which matches the writer emitting the
        // flag only when it is true.
        shakeInfo.clickDisabled = jSONObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 140));
        shakeInfo.componentIndex = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 56));
    }

    private static JSONObject writeFields(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 57), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 63), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 79), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 27), shakeInfo.clickDisabled);
        }
        // A component index of 0 produces no key and reads back as 0 through the default. Only
        // non-zero indexes, negative ones included, appear in the output.
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 69), shakeInfo.componentIndex);
        }
        return jSONObject;
    }
}
