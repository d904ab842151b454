/*
 * Maps the int code and string msg of an AdLogReporter.ResponseInfo to and from a JSONObject; the
 * interface methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogReporter.ResponseInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class ResponseInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ResponseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ResponseInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves both fields as they were. A missing code reads as 0 and a missing msg
     * as "", and a msg reading "null" is also turned into "".
     */
    private static void readFields(ResponseInfo responseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        responseInfo.code = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 115));
        responseInfo.msg = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(responseInfo.msg)) {
            responseInfo.msg = "";
        }
    }

    /**
     * Defaults are dropped on write: a code of 0 and a null or "" msg are omitted. For example, a
     * response with code 0 and msg "ok" writes only the msg key.
     */
    private static JSONObject writeFields(ResponseInfo responseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (responseInfo.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 67), responseInfo.code);
        }
        if (responseInfo.msg != null && !responseInfo.msg.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 213), responseInfo.msg);
        }
        return jsonObject;
    }
}
