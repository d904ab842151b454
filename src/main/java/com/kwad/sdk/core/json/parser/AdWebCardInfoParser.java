/*
 * Converts an AdStyleInfo.PlayEndInfo.AdWebCardInfo between its fields and a JSONObject. parseJson
 * and toJson cast the model and delegate to parseFields and putFields. Together they cover seven
 * fields: four longs, the int cardShowPlayCount and the strings cardUrl and cardData. Writing
 * skips zero numbers and null or empty strings, and keys come from StringDecoder.decode or
 * StringDecryptor.decrypt2 at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.strings.decode.StringDecoder;

import strings.runtime.crypto.decode.impl.StringDecryptor;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return putFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        // A null json leaves the model untouched. Otherwise a missing key resets its field to 0 or
        // an empty string.
        if (json != null) {
            // optLong keeps values beyond the int range, which the optInt read of
            // cardShowPlayCount cannot hold.
            adWebCardInfo.typeLandscape = json.optLong(StringDecryptor.decrypt2(new byte[]{}, 85));
            adWebCardInfo.typePortrait = json.optLong(StringDecryptor.decrypt2(new byte[]{}, 116));
            adWebCardInfo.cardUrl = json.optString(StringDecoder.decode(new byte[]{}, 115));
            // A JSON null comes back from optString as the text null, so it is reset to empty here
            // and again for cardData.
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
                adWebCardInfo.cardUrl = "";
            }
            adWebCardInfo.cardData = json.optString(StringDecoder.decode(new byte[]{}, 215));
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
                adWebCardInfo.cardData = "";
            }
            adWebCardInfo.cardShowPlayCount = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 216));
            adWebCardInfo.cardShowTime = json.optLong(StringDecryptor.decrypt2(new byte[]{}, 152));
            adWebCardInfo.cardDelayTime = json.optLong(StringDecryptor.decrypt2(new byte[]{}, 156));
        }
    }

    private static JSONObject putFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        // A null json yields a new object. Otherwise the given object is filled in place and
        // returned.
        JSONObject result = (json == null ? new JSONObject() : json);
        long typeLandscape = adWebCardInfo.typeLandscape;
        // A zero is left out, so typeLandscape 0 writes nothing while 5 writes 5. Every numeric
        // field below follows the same rule.
        if (typeLandscape != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 138), typeLandscape);
        }
        long typePortrait = adWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 12), typePortrait);
        }
        String cardUrl = adWebCardInfo.cardUrl;
        // cardUrl and cardData are written only when neither null nor empty.
        if (!(cardUrl == null || cardUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 24), adWebCardInfo.cardUrl);
        }
        String cardData = adWebCardInfo.cardData;
        if (!(cardData == null || cardData.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 232), adWebCardInfo.cardData);
        }
        int cardShowPlayCount = adWebCardInfo.cardShowPlayCount;
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 185), cardShowPlayCount);
        }
        long cardShowTime = adWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 87), cardShowTime);
        }
        long cardDelayTime = adWebCardInfo.cardDelayTime;
        if (cardDelayTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 240), cardDelayTime);
        }
        return result;
    }
}
