/*
 * Maps an AdTrackLog to and from a JSONObject through the JsonParser interface. parseJson and
 * toJson only cast the model and hand off to the private static parseFields and putFields, so
 * passing any other JsonModel type throws ClassCastException. Each key name is produced at run
 * time by StringDecoder.decode or StringDecryptor.decrypt2 from an empty byte array and a number.
 * Reading overwrites the model's fields in place, and writing copies only non-zero numbers and
 * non-empty strings into the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import com.strings.decode.StringDecoder;

import strings.runtime.crypto.decode.impl.StringDecryptor;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models and calls.
 */
public final class AdTrackLogParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdTrackLog) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return putFields((AdTrackLog) model, json);
    }

    /**
     * A null json leaves every field as it was. Otherwise each field is overwritten, so a key
     * missing from json sets a string field to empty and an int field to 0 rather than keeping its
     * earlier value.
     */
    private static void parseFields(AdTrackLog adTrackLog, JSONObject json) {
        if (json != null) {
            // optString renders a JSON null as the text null, so the check below turns that into
            // empty, and a real string null as well. The same pattern guards sceneId and
            // apiSdkVersion.
            adTrackLog.templateId = json.optString(StringDecryptor.decrypt2(new byte[]{}, 170));
            if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
                adTrackLog.templateId = "";
            }
            adTrackLog.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 141));
            if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
                adTrackLog.sceneId = "";
            }
            // optInt also accepts numeric strings and truncates fractions, so 2.7 or "2.7" both
            // read as 2, while true or "abc" read as 0.
            adTrackLog.preLandingPageSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 72));
            adTrackLog.preLandingPageShowType = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 24));
            adTrackLog.adLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 208));
            adTrackLog.adTkLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 45));
            adTrackLog.adLiveComponentReady = json.optInt(StringDecoder.decode(new byte[]{}, 228));
            adTrackLog.serverCheckSwitch = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 214));
            adTrackLog.rewardAdvanceSwitch = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 175));
            adTrackLog.rewardSkipShowTime = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 214));
            adTrackLog.isPlugin = json.optInt(StringDecoder.decode(new byte[]{}, 45));
            adTrackLog.apiSdkVersion = json.optString(StringDecryptor.decrypt2(new byte[]{}, 146));
            if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
                adTrackLog.apiSdkVersion = "";
            }
            adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 179));
            adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecoder.decode(new byte[]{}, 213));
            adTrackLog.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 165));
        }
    }

    private static JSONObject putFields(AdTrackLog adTrackLog, JSONObject json) {
        // With a null json a fresh object is built and returned. Otherwise the caller's object is
        // filled in place and the same instance comes back, and keys it already held stay unless
        // overwritten.
        JSONObject result = (json == null ? new JSONObject() : json);
        String templateId = adTrackLog.templateId;
        // Null and empty strings are skipped rather than written; the same test guards sceneId and
        // apiSdkVersion.
        if (!(templateId == null || templateId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 130), adTrackLog.templateId);
        }
        String sceneId = adTrackLog.sceneId;
        if (!(sceneId == null || sceneId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 162), adTrackLog.sceneId);
        }
        // Each int field is written only when non-zero, so a switch explicitly set to 0 looks the
        // same in the output as one never set.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 100), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 33), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 48), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 89), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 97), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 28), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 225), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 200), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 15), adTrackLog.isPlugin);
        }
        String apiSdkVersion = adTrackLog.apiSdkVersion;
        if (!(apiSdkVersion == null || apiSdkVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 225), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 243), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 52), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 193), adTrackLog.screenOrientation);
        }
        return result;
    }
}
