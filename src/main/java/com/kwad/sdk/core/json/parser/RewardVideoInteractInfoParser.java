/*
 * Maps an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject through the JsonParser
 * interface. parseJson and toJson cast the model and hand it to readFields and writeFields.
 * Reading assigns every field it covers and builds a new nested StyleInfo. Writing fills the given
 * object, or a new one, and returns it. Each JSON key comes from a StringDecoder call made where
 * it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        // Null input does nothing, so fields keep whatever values the model already had.
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string when the key is absent. A JSON null comes back as the
        // text null, and the next check turns that text, or a literal null string, into an empty
        // string too.
        rewardVideoInteractInfo.templateId = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // Each of these optInt calls falls back to a number parsed from a decoded string when the
        // key is missing or its value cannot be read as an int. new Integer is evaluated before
        // optInt runs, so a non-numeric string throws NumberFormatException even when the key is
        // present.
        rewardVideoInteractInfo.showTime = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 242), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 168)).intValue());
        rewardVideoInteractInfo.duration = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 122), new Integer(StringDecoder.decrypt2(new byte[]{}, 91)).intValue());
        rewardVideoInteractInfo.rewardTime = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 32), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 152)).intValue());
        rewardVideoInteractInfo.intervalShow = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 67), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 79)).intValue());
        rewardVideoInteractInfo.dayMaxLimit = jSONObject.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 233), new Integer(StringDecoder.decrypt2(new byte[]{}, 179)).intValue());
        // Without a fallback, optInt gives 0 for a missing style, which matches writeFields
        // leaving out a zero style.
        rewardVideoInteractInfo.style = jSONObject.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 57));
        rewardVideoInteractInfo.successfulMsg = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // A fresh StyleInfo replaces any earlier one on every call. optJSONObject passes null when
        // the key is missing or not an object, and StyleInfo.parseJson decides how to handle that.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(jSONObject.optJSONObject(com.d.wa.StringDecoder.decode(new byte[]{}, 146)));
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        // A null target is replaced with a new object, so the caller always gets one back.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rewardVideoInteractInfo.templateId;
        // Null and empty strings are skipped, and reading a missing key yields an empty string
        // again.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 229), rewardVideoInteractInfo.templateId);
        }
        // These five ints are written unconditionally. If a 0 were left out, readFields would
        // restore the decoded fallback instead; for example, showTime 0 is written as 0 and read
        // back as 0 rather than the default.
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 230), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 80), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 60), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 3), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 213), rewardVideoInteractInfo.dayMaxLimit);
        // style has no fallback on read, so leaving out 0 loses nothing.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 154), rewardVideoInteractInfo.style);
        }
        String str2 = rewardVideoInteractInfo.successfulMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 149), rewardVideoInteractInfo.successfulMsg);
        }
        String str3 = rewardVideoInteractInfo.errorMsg;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 170), rewardVideoInteractInfo.errorMsg);
        }
        // JsonUtils.putJsonModel decides what is written when styleInfo is null.
        JsonUtils.putJsonModel(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 189), rewardVideoInteractInfo.styleInfo);
        return jSONObject;
    }
}
