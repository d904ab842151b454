/*
 * Reads and writes an AudioStatus model's audioOccupied flag and audioState code as a flat JSON
 * object. The JsonParser methods cast the model to AudioStatus and delegate to the private static
 * fillFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.AudioConflictHandler.AudioStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class TachikomaFlagsJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel audioStatus, JSONObject object) {
        fillFields((AudioStatus) audioStatus, object);
    }

    @Override
    public final JSONObject toJson(JsonModel audioStatus, JSONObject jsonObject) {
        return buildJson((AudioStatus) audioStatus, jsonObject);
    }

    private static void fillFields(AudioStatus main, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 when a key is missing, so an empty object
        // yields an unoccupied state of 0.
        main.audioOccupied = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 222));
        main.audioState = jSONObject.optInt(StringCipher.decode(new byte[]{}, 17));
    }

    private static JSONObject buildJson(AudioStatus target, JSONObject result) {
        if (result == null) {
            result = new JSONObject();
        }
        // Only a true flag and a non-zero state are written, so a model holding false and 0
        // becomes an empty object.
        if (target.audioOccupied) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 224), target.audioOccupied);
        }
        if (target.audioState != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 247), target.audioState);
        }
        return result;
    }
}
