/*
 * Maps MerchantLiveReservationInfo to and from JSON. Its string, int and boolean fields follow the
 * same read-default and skip-default rules, a string list is copied element by element, and a
 * nested play-end model parses and writes itself. fromJson and toJson cast the JsonModel and
 * delegate to the two static helpers. After any parse with a non-null object, both bookUserUrlList
 * and playEndCard are non-null, which is why the builder writes them without checks.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.runtime.decoding.impl.support.StringDeobfuscator;

public final class MerchantLiveReservationInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseMerchantLiveReservationInfo((MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildMerchantLiveReservationJson((MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    private static void parseMerchantLiveReservationInfo(MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each string field gets the same treatment: optString's "" for a missing key, and JSON
        // null's text replaced by "".
        merchantLiveReservationInfo.title = jsonObject.optString(StringDeobfuscator.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 252));
        merchantLiveReservationInfo.liveStartTime = jsonObject.optString(StringDeobfuscator.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        // optBoolean yields false for a missing key or a value it cannot read as a boolean.
        merchantLiveReservationInfo.displayWeakCard = jsonObject.optBoolean(StringDeobfuscator.decode(new byte[]{}, 59));
        // The list is rebuilt on every parse, so entries from an earlier parse never linger and a
        // missing array leaves it empty rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = jsonObject.optJSONArray(StringDeobfuscator.decode(new byte[]{}, 204));
        if (urlArray != null) {
            // The array must hold only strings. opt(i) returns the raw element, and the cast
            // throws ClassCastException on anything else.
            for (int i = 0; i < urlArray.length(); i++) {
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jsonObject.optBoolean(StringDeobfuscator.decode(new byte[]{}, 93));
        // A new play-end object is created even when the nested key is missing. parseJson then
        // receives null from optJSONObject.
        merchantLiveReservationInfo.playEndCard = new MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 153)));
    }

    private static JSONObject buildMerchantLiveReservationJson(MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // String fields are written only when non-null and non-empty, mirroring the "" default on
        // read.
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 1), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 238), merchantLiveReservationInfo.userHeadUrl);
        }
        // A count of 0 is left out because optInt reads an absent key back as 0.
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 130), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 239), merchantLiveReservationInfo.liveStartTime);
        }
        // Booleans are written only when true, because false and absent both parse to false.
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 5), merchantLiveReservationInfo.displayWeakCard);
        }
        // The list is written unconditionally, unlike the scalar fields, so an empty list still
        // produces its key.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested model goes through putModel without a null check here.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 146), merchantLiveReservationInfo.playEndCard);
        return jsonObject;
    }
}
