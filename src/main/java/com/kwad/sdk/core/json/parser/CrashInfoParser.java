/*
 * Converts a CrashInfo to and from a JSONObject. Reading fills two int fields and seven string
 * fields from the object. Writing puts back only the fields that differ from their empty defaults.
 * Each key comes from a decrypt call at the point of use. Both public methods cast the JsonModel
 * and delegate to a private static helper, so passing any other model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class CrashInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves every field of crashInfo as it was instead of resetting it. Missing int
     * keys read as 0 and missing string keys read as "", because optInt and optString fall back to
     * those defaults.
     */
    private static void readFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        crashInfo.reportType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 89));
        crashInfo.extraInfo = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 46));
        // optString can return the text "null" for a JSON null value. Mapping that text to ""
        // makes a null entry end up the same as an absent one, and the same check follows each
        // string field below.
        if (JSONObject.NULL.toString().equals(crashInfo.extraInfo)) {
            crashInfo.extraInfo = "";
        }
        crashInfo.errorName = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(crashInfo.errorName)) {
            crashInfo.errorName = "";
        }
        crashInfo.sdkType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 127));
        crashInfo.errorMessage = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(crashInfo.errorMessage)) {
            crashInfo.errorMessage = "";
        }
        crashInfo.stackTrace = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
            crashInfo.stackTrace = "";
        }
        crashInfo.version = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.javaStack = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(crashInfo.javaStack)) {
            crashInfo.javaStack = "";
        }
        crashInfo.nativeStack = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(crashInfo.nativeStack)) {
            crashInfo.nativeStack = "";
        }
    }

    /**
     * Fills the caller's object, or a new one when it is null, and returns whichever was used. A
     * field is written only when it differs from its default: ints other than 0, and strings that
     * are neither null nor "". So a CrashInfo with reportType 0 and errorName "" yields an object
     * with neither key, and reading that object back gives 0 and "" again.
     */
    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (crashInfo.reportType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 47), crashInfo.reportType);
        }
        if (crashInfo.extraInfo != null && !crashInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 246), crashInfo.extraInfo);
        }
        if (crashInfo.errorName != null && !crashInfo.errorName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 77), crashInfo.errorName);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 63), crashInfo.sdkType);
        }
        if (crashInfo.errorMessage != null && !crashInfo.errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 12), crashInfo.errorMessage);
        }
        if (crashInfo.stackTrace != null && !crashInfo.stackTrace.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 196), crashInfo.stackTrace);
        }
        if (crashInfo.version != null && !crashInfo.version.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 126), crashInfo.version);
        }
        if (crashInfo.javaStack != null && !crashInfo.javaStack.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 216), crashInfo.javaStack);
        }
        if (crashInfo.nativeStack != null && !crashInfo.nativeStack.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 241), crashInfo.nativeStack);
        }
        return jsonObject;
    }
}
