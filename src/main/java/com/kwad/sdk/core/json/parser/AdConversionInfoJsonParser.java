/*
 * Converts an ad's conversion settings between a JSON object and an AdInfo.AdConversionInfo model,
 * through the two JsonParser entry points. Reading fills every field of the model from the object,
 * and writing copies the fields back into an object. Every JSON key is produced at run time by a
 * StringDecoder or app.crypt.StringDecoder call, so keys appear here only as decoder arguments.
 * The two directions are built to match. Fields that reading falls back to zero, false or an empty
 * string for are left out on writing. Fields that reading gives a non-zero fallback are always
 * written, so a value read back is the one that was stored.
 */
package com.kwad.sdk.core.json.parser;

import com.crypt.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonParser implements JsonParser {

    /**
     * Casts the generic model to AdInfo.AdConversionInfo, so passing any other JsonModel type
     * throws ClassCastException before anything is read.
     */
    @Override
    public final void parseJson24(JsonModel jsonModel, JSONObject jSONObject) {
        parseConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parsing and returns the object that was filled, which is the caller's
     * own object when one was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toConversionJson((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites the fields of the given model in place. A null object returns at once and leaves
     * every field as it was, so callers cannot tell a missing object from one that was never
     * parsed.
     */
    private static void parseConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // With org.json, optString gives "" for a missing key but the text "null" for an explicit
        // JSON null. The check below folds that case to "", so later code sees one empty value; a
        // real string "null" is also cleared.
        adConversionInfo.h5Url = jSONObject.optString(StringDecoder.decode(new byte[0], 249));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt returns 0 for a missing or non-numeric value, and toJson treats 0 as absent.
        adConversionInfo.h5Type = jSONObject.optInt(StringDecoder.decode(new byte[0], 134));
        adConversionInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 247));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // The list is replaced on every parse, not appended to, so calling parse twice does not
        // duplicate entries. A missing or non-array value leaves it empty rather than null.
        adConversionInfo.deeplinkConf = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 32));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // Elements that are not objects come back from optJSONObject as null, and are
                // still handed to the item's own parser and added, so the list keeps one entry per
                // array element.
                deeplinkItemInfo.parseJson(optJSONArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jSONObject.optString(StringDecoder.decode(new byte[0], 195));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = jSONObject.optString(StringDecoder.decode(new byte[0], 77));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean defaults to false, matching toJson, which only writes these switches when
        // they are true.
        adConversionInfo.appSecondConfirmationSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 27));
        adConversionInfo.h5SecondConfirmationSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 192));
        adConversionInfo.appDownloadUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 206));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 12));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jSONObject.optInt(StringDecoder.decode(new byte[0], 198));
        // Unlike the plain optInt reads, this fallback is built from a decoded string each time
        // through new Integer(...). A key absent from the JSON therefore yields that parsed number
        // instead of 0.
        adConversionInfo.retryH5TimeStep = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[0], 99), new Integer(app.crypt.StringDecoder.decrypt2(new byte[0], 58)).intValue());
        adConversionInfo.playableUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 175));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // Both nested models are always created fresh, even when their key is missing. This keeps
        // the fields non-null for callers, and each model's own parseJson decides what a missing
        // object means.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 148)));
        adConversionInfo.liveServiceToken = jSONObject.optString(app.crypt.StringDecoder.decrypt2(new byte[0], 193));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong gives 0 when the key is absent, which toJson then skips.
        adConversionInfo.liveVisitorId = jSONObject.optLong(StringDecoder.decode(new byte[0], 221));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 181)));
        adConversionInfo.webUriSourceType = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[0], 179));
        adConversionInfo.callbackUrl = jSONObject.optString(app.crypt.StringDecoder.decrypt2(new byte[0], 34));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jSONObject.optString(StringDecoder.decode(new byte[0], 102));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(app.crypt.StringDecoder.decrypt2(new byte[0], 178));
        adConversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(app.crypt.StringDecoder.decrypt2(new byte[0], 224));
        adConversionInfo.interceptH5JumpAppMkt = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 47));
        // The three timeouts below each use a decoded, parsed fallback like retryH5TimeStep. This
        // is why toJson writes them without a zero check.
        adConversionInfo.interceptH5JumpTimeOut = jSONObject.optInt(StringDecoder.decode(new byte[0], 200), new Integer(StringDecoder.decode(new byte[0], 13)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[0], 119), new Integer(app.crypt.StringDecoder.decrypt2(new byte[0], 63)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode(new byte[0], 239), new Integer(StringDecoder.decode(new byte[0], 20)).intValue());
        adConversionInfo.isSupportKeepPlaying = jSONObject.optBoolean(app.crypt.StringDecoder.decrypt2(new byte[0], 11));
        // Same fallback pattern, but as a long, built through new Long(...).
        adConversionInfo.keepPlayingBackOffTime = jSONObject.optLong(app.crypt.StringDecoder.decrypt2(new byte[0], 85), new Long(app.crypt.StringDecoder.decrypt2(new byte[0], 35)).longValue());
    }

    /**
     * Writes into the caller's object when one is given, so existing keys are overwritten or kept
     * rather than cleared. When none is given, a new object is made.
     */
    private static JSONObject toConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped. A model read from JSON where the key was
        // missing or JSON null holds "", so it writes nothing back for that key.
        if (!(adConversionInfo.h5Url == null || adConversionInfo.h5Url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 92), adConversionInfo.h5Url);
        }
        // Zero is treated as unset. Example: h5Type 0 is omitted, and reading the result gives
        // optInt's 0 again.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 145), adConversionInfo.h5Type);
        }
        if (!(adConversionInfo.deeplinkUrl == null || adConversionInfo.deeplinkUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 36), adConversionInfo.deeplinkUrl);
        }
        // Written without a null or empty check, so an empty list is still stored; how the list is
        // turned into JSON is left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 151), adConversionInfo.deeplinkConf);
        if (!(adConversionInfo.deeplinkExtra == null || adConversionInfo.deeplinkExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 152), adConversionInfo.deeplinkExtra);
        }
        if (!(adConversionInfo.adExt == null || adConversionInfo.adExt.equals(""))) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 24), adConversionInfo.adExt);
        }
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 218), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 7), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (!(adConversionInfo.appDownloadUrl == null || adConversionInfo.appDownloadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 223), adConversionInfo.appDownloadUrl);
        }
        if (!(adConversionInfo.marketUrl == null || adConversionInfo.marketUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 69), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 232), adConversionInfo.supportThirdDownload);
        }
        // Written unconditionally. If it were skipped at 0, reading would substitute its decoded
        // fallback and a stored 0 would not survive the round trip.
        JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 163), adConversionInfo.retryH5TimeStep);
        if (!(adConversionInfo.playableUrl == null || adConversionInfo.playableUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 44), adConversionInfo.playableUrl);
        }
        // Nested models go through putJsonModel rather than putValue, so each one serialises
        // itself.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 180), adConversionInfo.playableStyleInfo);
        if (!(adConversionInfo.liveServiceToken == null || adConversionInfo.liveServiceToken.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 159), adConversionInfo.liveServiceToken);
        }
        // A visitor id of 0 is omitted, which matches optLong's default when reading.
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 189), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putJsonModel(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 220), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 216), adConversionInfo.webUriSourceType);
        }
        if (!(adConversionInfo.callbackUrl == null || adConversionInfo.callbackUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 56), adConversionInfo.callbackUrl);
        }
        if (!(adConversionInfo.callbackUrlInfo == null || adConversionInfo.callbackUrlInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 177), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 81), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 178), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 30), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These three timeouts are always written for the same reason as retryH5TimeStep: their
        // read side falls back to a decoded default, not 0.
        JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 181), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 3), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 41), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[0], 187), adConversionInfo.isSupportKeepPlaying);
        }
        // Always written, so a keepPlayingBackOffTime of 0 is kept, instead of reading back as the
        // decoded long fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 121), adConversionInfo.keepPlayingBackOffTime);
        return jSONObject;
    }
}
