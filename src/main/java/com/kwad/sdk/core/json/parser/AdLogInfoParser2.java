/*
 * Maps an AdLogInfoHolder.AdTrackDispatcher to and from a JSONObject through the generic
 * JsonParser interface. parseFromJson and toJson cast the JsonModel and hand it to the private
 * static parse and serialize. Every JSON key comes from a decode call made at the point of use,
 * and the read side and the write side each make their own calls. Reading fills all thirteen
 * fields: absent numbers default to 0, except adType, and absent strings default to empty. Writing
 * omits zero numbers and null or empty strings, except adType, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogInfoHolder;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser2 implements JsonParser {
    /**
     * Writes straight into the given dispatcher and overwrites each field. A null JSONObject
     * returns early and leaves every field as it was. optInt yields 0 for a missing key.
     */
    private static void parse(AdLogInfoHolder.AdTrackDispatcher adTrackDispatcher, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackDispatcher.actionType = jSONObject.optInt(ByteKeyDecoder.decode(new byte[]{}, 85));
        adTrackDispatcher.templateId = jSONObject.optString(ByteKeyDecoder.decode(new byte[]{}, 140));
        // a JSON null comes back as the text "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(adTrackDispatcher.templateId)) {
            adTrackDispatcher.templateId = "";
        }
        adTrackDispatcher.landingUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 84));
        // This uses the same "null"-text check as templateId, so a JSON null landing URL ends up
        // as an empty string rather than the four-letter text.
        if (JSONObject.NULL.toString().equals(adTrackDispatcher.landingUrl)) {
            adTrackDispatcher.landingUrl = "";
        }
        adTrackDispatcher.appPackageName = jSONObject.optString(ByteKeyDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(adTrackDispatcher.appPackageName)) {
            adTrackDispatcher.appPackageName = "";
        }
        adTrackDispatcher.openUrl = jSONObject.optString(ByteKeyDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(adTrackDispatcher.openUrl)) {
            adTrackDispatcher.openUrl = "";
        }
        // adType is the only field here with a non-zero fallback. The default is a decoded string
        // parsed by new Integer on every call, before the lookup, so a non-numeric decoded value
        // would throw NumberFormatException even when the key is present.
        adTrackDispatcher.adType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 248), new Integer(ByteKeyDecoder.decode(new byte[]{}, 38)).intValue());
        adTrackDispatcher.subType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 162));
        adTrackDispatcher.pageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 168));
        adTrackDispatcher.positionType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 99));
        adTrackDispatcher.sceneType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 90));
        adTrackDispatcher.clickType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 74));
        adTrackDispatcher.trackFlag = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 159));
        adTrackDispatcher.extraFlag = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 73));
    }

    /**
     * Fills the caller's JSONObject if one is given, otherwise a new one, and returns that same
     * object. Because zero and empty values are skipped, a field that parsed as 0 or "" is left
     * out of the output rather than written as a default.
     */
    private static JSONObject serialize(AdLogInfoHolder.AdTrackDispatcher adTrackDispatcher, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adTrackDispatcher.actionType != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 97), adTrackDispatcher.actionType);
        }
        // A null string field is tolerated here and simply skipped, the same as an empty one.
        if (adTrackDispatcher.templateId != null && !adTrackDispatcher.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 89), adTrackDispatcher.templateId);
        }
        if (adTrackDispatcher.landingUrl != null && !adTrackDispatcher.landingUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), adTrackDispatcher.landingUrl);
        }
        if (adTrackDispatcher.appPackageName != null && !adTrackDispatcher.appPackageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), adTrackDispatcher.appPackageName);
        }
        if (adTrackDispatcher.openUrl != null && !adTrackDispatcher.openUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 103), adTrackDispatcher.openUrl);
        }
        // adType is written unconditionally, even when it is 0, unlike every other number in this
        // method.
        JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 66), adTrackDispatcher.adType);
        if (adTrackDispatcher.subType != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 17), adTrackDispatcher.subType);
        }
        if (adTrackDispatcher.pageType != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 182), adTrackDispatcher.pageType);
        }
        if (adTrackDispatcher.positionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), adTrackDispatcher.positionType);
        }
        if (adTrackDispatcher.sceneType != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 227), adTrackDispatcher.sceneType);
        }
        if (adTrackDispatcher.clickType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), adTrackDispatcher.clickType);
        }
        if (adTrackDispatcher.trackFlag != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 82), adTrackDispatcher.trackFlag);
        }
        if (adTrackDispatcher.extraFlag != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), adTrackDispatcher.extraFlag);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is any other JsonModel type.
        parse((AdLogInfoHolder.AdTrackDispatcher) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdLogInfoHolder.AdTrackDispatcher) jsonModel, jSONObject);
    }
}
