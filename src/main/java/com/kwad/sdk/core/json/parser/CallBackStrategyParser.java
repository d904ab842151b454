/*
 * Converts AdInfo.CallBackStrategyInfo between its fields and a JSONObject; the model holds two
 * millisecond integers and two boolean switches. parseFromJson and toJson cast the model and
 * delegate to the static parse and serialize. Both integers are read with decoded numeric
 * fallbacks and are always written. The booleans default to false and are written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonParser {
    private static void parse(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both integer fallbacks are decoded strings, parsed as integers on every call before the
        // lookup. A missing key takes that parsed value rather than 0.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(ByteKeyDecoder.decode(new byte[]{}, 44), new Integer(ByteKeyDecoder.decode(new byte[]{}, 53)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 239), new Integer(ByteKeyDecoder.decode(new byte[]{}, 187)).intValue());
        // optBoolean gives false for a missing key, so both switches are off unless the JSON turns
        // them on.
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 154));
        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 84));
    }

    /**
     * Reuses the caller's object, or makes a new one when given null, and returns it.
     */
    private static JSONObject serialize(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no zero check here, so the two timing values appear in the output even when
        // they are 0.
        JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 116), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 174), callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is left out. A reader using optBoolean treats a missing key as false.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 192), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 39), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }
}
