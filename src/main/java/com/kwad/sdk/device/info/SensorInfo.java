/*
 * Holds one sensor reading, made of a type, a list of float values and a timestamp, and converts
 * it to and from JSON. parseJson reads the type and timestamp. toJson writes those two in fillJson
 * and then appends the values list through the afterToJson override, so each toJson output carries
 * all three.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import com.decoder.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import obfuscation.strings.decoding.secondary.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class SensorInfo extends BaseJsonModel implements JsonModel {
    /**
     * Starts at -1, but applyJson uses optInt without a fallback, so a parsed object missing the
     * key ends up with 0, not -1.
     */
    public int sensorType = -1;
    public List<Float> values = new ArrayList<>();
    public long timestamp = 0;

    private void applyJson(SensorInfo sensorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        sensorInfo.sensorType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 36));
        sensorInfo.timestamp = json.optLong(SecondaryStringDecoder.decrypt2(new byte[]{}, 0));
        super.afterToJson(json);
    }

    private static JSONObject fillJson(SensorInfo sensorInfo, JSONObject json) {
        JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[]{}, 18), sensorInfo.sensorType);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 178), sensorInfo.timestamp);
        return json;
    }

    @Override
    public final void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[]{}, 62), values);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        applyJson(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject fillJson = fillJson(this, new JSONObject());
        afterToJson(fillJson);
        return fillJson;
    }
}
