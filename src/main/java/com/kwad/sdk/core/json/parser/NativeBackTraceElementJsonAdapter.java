/*
 * Converts a NativeBackTraceElement to and from JSON: two string fields, mBuildId and mPc. Reads
 * turn a missing key into "" and JSON null's text into "". Writes skip null and empty values, so
 * those three states all parse back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.decoding.impl.support.StringDeobfuscator;

public final class NativeBackTraceElementJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeBackTraceElement((NativeBackTraceElement) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeBackTraceElementJson((NativeBackTraceElement) jsonModel, jsonObject);
    }

    private static void parseNativeBackTraceElement(NativeBackTraceElement element, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns JSONObject.NULL's text for a JSON null, which is then normalised to
        // "". mPc below follows the same rule.
        element.mBuildId = jsonObject.optString(StringDeobfuscator.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(element.mBuildId)) {
            element.mBuildId = "";
        }
        element.mPc = jsonObject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(element.mPc)) {
            element.mPc = "";
        }
    }

    private static JSONObject buildNativeBackTraceElementJson(NativeBackTraceElement element, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty field produces no key, matching the "" that parsing would restore.
        if (element.mBuildId != null && !element.mBuildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 96), element.mBuildId);
        }
        if (element.mPc != null && !element.mPc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 120), element.mPc);
        }
        return jsonObject;
    }
}
