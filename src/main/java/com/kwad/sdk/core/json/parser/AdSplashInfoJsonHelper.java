/*
 * Reads splash-screen display settings from a JSON object into an AdInfo.AdSplashInfo and writes
 * them back out, acting as the JsonParser for that model. parseJson and toJson only cast the
 * generic model and hand off to two private static helpers, which share no state. Parsing fills
 * each field through optInt, optString, optBoolean or optDouble fallbacks and then builds a nested
 * CutRuleInfo. Writing puts some fields unconditionally and skips others while they hold zero,
 * false or an empty string. Every JSON key comes from a decoder call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class AdSplashInfoJsonHelper implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel subtype is passed in.
        parseSplashInfo((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Same cast rule as parseJson; the object returned is the one the helper filled, which may
        // be newly created.
        return buildSplashJson((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    private static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was, including cutRuleInfo.
        if (jSONObject == null) {
            return;
        }
        // When the key is absent or not numeric, optInt falls back to an integer parsed from a
        // decoded string; new Integer throws NumberFormatException if that string is not a valid
        // int.
        adSplashInfo.logoPosition = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 144),
                new Integer(StringDecoder.decode(new byte[]{}, 72)).intValue());
        adSplashInfo.mute = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 201),
                new Integer(TextDecoder.decode(new byte[]{}, 59)).intValue());
        // Fields read without a fallback become 0 when the key is missing.
        adSplashInfo.skipType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 146));
        adSplashInfo.skipTips = jSONObject.optString(TextDecoder.decode(new byte[]{}, 132));
        // optString turns a JSON null into the text "null", so that text is mapped to an empty
        // string; a genuine string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 157),
                new Integer(TextDecoder.decode(new byte[]{}, 14)).intValue());
        adSplashInfo.videoDisplaySecond = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 97),
                new Integer(TextDecoder.decode(new byte[]{}, 238)).intValue());
        adSplashInfo.countdownShow = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 242));
        adSplashInfo.fullScreenClickSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 4));
        adSplashInfo.skipButtonPosition = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 147));
        adSplashInfo.splashShowClickButtonSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 79),
                new Integer(StringDecoder.decode(new byte[]{}, 117)).intValue());
        adSplashInfo.skipSecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
        adSplashInfo.impressionStatisticalChangeSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 133));
        // optDouble yields NaN, not 0, when the key is missing.
        adSplashInfo.impressionLimitSize = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 74));
        // A fresh CutRuleInfo replaces any earlier one even when the nested object is absent, in
        // which case optJSONObject hands null to its parseJson.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 212)));
    }

    private static JSONObject buildSplashJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        // With no target object a new one is created, so callers may pass null and use the return
        // value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // logoPosition, mute, both display durations and splashShowClickButtonSwitch are written
        // unconditionally; these are exactly the fields whose parse has a non-zero fallback, so a
        // stored 0 still produces a key.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), adSplashInfo.logoPosition);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 229), adSplashInfo.mute);
        // Fields whose parse fallback is 0 are omitted while they hold 0; for example, skipType 0
        // adds no key at all.
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), adSplashInfo.skipType);
        }
        // Null and empty strings are both skipped, matching parse's mapping of JSON null to an
        // empty string.
        if (adSplashInfo.skipTips != null && !adSplashInfo.skipTips.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), adSplashInfo.skipTips);
        }
        if (adSplashInfo.speakerMuteIconUrl != null && !adSplashInfo.speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), adSplashInfo.speakerMuteIconUrl);
        }
        if (adSplashInfo.speakerIconUrl != null && !adSplashInfo.speakerIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 36), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 206), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 230), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), adSplashInfo.skipButtonPosition);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 40), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), adSplashInfo.skipSecond);
        }
        // Only true is written; false is left implied by the key's absence.
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 192), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 7), adSplashInfo.impressionLimitSize);
        }
        // cutRuleInfo is written last and is not null-checked here; putModel receives whatever
        // value it holds.
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[]{}, 212), adSplashInfo.cutRuleInfo);
        return jSONObject;
    }
}
