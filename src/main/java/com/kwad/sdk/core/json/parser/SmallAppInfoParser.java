/*
 * Maps a SmallAppInfo model to and from a flat JSON object. The two interface methods cast the
 * generic model and delegate to private static helpers. Parsing reads one int and six strings,
 * each under a key produced by a decoder call. Serializing writes a field only when it differs
 * from its default, so a zero status and null or empty strings are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SmallAppInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((SmallAppInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((SmallAppInfo) jsonModel, jsonObject);
    }

    private static void parseFields(SmallAppInfo smallAppInfo, JSONObject jsonObject) {
        // Returning early on a null object leaves every field of the model unchanged.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which is the same value that
        // serialization skips.
        smallAppInfo.status = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 75));
        smallAppInfo.url = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, 62));
        // org.json's optString turns a JSON null into the text "null". This check maps that case
        // back to an empty string, and it also catches a literal "null" string value. Each string
        // field below gets the same guard.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.appId = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appId)) {
            smallAppInfo.appId = "";
        }
        smallAppInfo.appPath = jsonObject.optString(StringDecoder.decrypt(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appPath)) {
            smallAppInfo.appPath = "";
        }
        smallAppInfo.appIcon = jsonObject.optString(StringDecoder.decrypt(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appIcon)) {
            smallAppInfo.appIcon = "";
        }
        smallAppInfo.appName = jsonObject.optString(StringDecoder.decrypt(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appName)) {
            smallAppInfo.appName = "";
        }
        smallAppInfo.appDesc = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appDesc)) {
            smallAppInfo.appDesc = "";
        }
    }

    private static JSONObject serializeFields(SmallAppInfo smallAppInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null target a new JSONObject is created, so the returned object is the one to
            // use.
            jsonObject = new JSONObject();
        }
        // Only a nonzero status is written. A reader using optInt gets 0 for the missing key
        // anyway.
        if (smallAppInfo.status != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 102), smallAppInfo.status);
        }
        String url = smallAppInfo.url;
        // Null and empty strings are skipped. A field emptied by the parse guard is therefore
        // absent from the output rather than written as an empty value. Each string below follows
        // this rule.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 232), smallAppInfo.url);
        }
        String appId = smallAppInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 227), smallAppInfo.appId);
        }
        String appPath = smallAppInfo.appPath;
        if (appPath != null && !appPath.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 209), smallAppInfo.appPath);
        }
        String appIcon = smallAppInfo.appIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 247), smallAppInfo.appIcon);
        }
        String appName = smallAppInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 82), smallAppInfo.appName);
        }
        String appDesc = smallAppInfo.appDesc;
        if (appDesc != null && !appDesc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 81), smallAppInfo.appDesc);
        }
        return jsonObject;
    }
}
