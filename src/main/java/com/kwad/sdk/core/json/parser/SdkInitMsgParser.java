/*
 * Converts an SDKInitMsg between model and JSON: two long timings, a status, an error text and
 * five int fields. parseJson fills the given message in place and does nothing for null input.
 * toJson writes into the given object or a new one and returns it. Every field except initStatus
 * is written only when it is non-zero or non-empty, while initStatus is written unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.secondary.runtime.decoder.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgParser  implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {

        // Any other JsonModel subtype throws ClassCastException here.
        parseJson((SDKInitMsg) jsonModel,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SDKInitMsg) jsonModel,jSONObject);
    }

    private static void parseJson(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optLong returns 0 when the key is absent or not numeric, and toJson omits a 0 timing.
        sDKInitMsg.launchIntervalTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 227));
        sDKInitMsg.totalDurationTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 39));
        // The fallback for a missing or non-numeric status is not 0 but an int parsed from a
        // decoded string. new Integer(String) throws NumberFormatException if that text is not a
        // valid int, which would abort parsing after the two timing fields are already set.
        sDKInitMsg.initStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 25), new Integer(SecondaryStringDecoder.decode(new byte[]{}, 65)).intValue());
        sDKInitMsg.errorReason = jSONObject.optString(StringDecoder.decode(new byte[]{}, 81));
        // A JSON null read through optString arrives as "null", so it is normalised to "".
        if (JSONObject.NULL.toString().equals(sDKInitMsg.errorReason)) {
            sDKInitMsg.errorReason = "";
        }
        // These int fields read as 0 when missing, matching toJson's rule of omitting zero values.
        sDKInitMsg.initCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        sDKInitMsg.initProcess = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 154));
        sDKInitMsg.initThread = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 207));
        sDKInitMsg.intDynamicSDK = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 32));
        sDKInitMsg.intBuildNumber = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 127));
    }

    private static JSONObject toJson(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (sDKInitMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), sDKInitMsg.launchIntervalTime);
        }
        if (sDKInitMsg.totalDurationTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), sDKInitMsg.totalDurationTime);
        }
        // With no zero check, a status of 0 still appears in the output, unlike the other numeric
        // fields.
        JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 141), sDKInitMsg.initStatus);
        // A null or empty error reason is left out of the JSON entirely.
        if (sDKInitMsg.errorReason != null && !sDKInitMsg.errorReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 239), sDKInitMsg.errorReason);
        }
        if (sDKInitMsg.initCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 31), sDKInitMsg.initCount);
        }
        if (sDKInitMsg.initProcess != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 86), sDKInitMsg.initProcess);
        }
        if (sDKInitMsg.initThread != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 72), sDKInitMsg.initThread);
        }
        if (sDKInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 17), sDKInitMsg.intDynamicSDK);
        }
        if (sDKInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 220), sDKInitMsg.intBuildNumber);
        }
        return jSONObject;
    }
}
