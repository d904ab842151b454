/*
 * Copies the advertiser fields of an AdInfo.AdvertiserInfo to and from a JSONObject. fillFromJson
 * reads one id, several display strings, a follow flag, a fan count and a brief. buildJson writes
 * back only the values that differ from their defaults. Because of this, a default value that is
 * left out reads back the same way. Each JSON key name comes from a run-time decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser implements JsonParser<AdInfo.AdvertiserInfo> {
    @Override
    public final void fillFromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        // A null source returns early, so the advertiserInfo fields keep their earlier values.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing, and buildJson also leaves out 0.
        advertiserInfo.userId = jSONObject.optLong(StringCipher.decrypt2(new byte[0], 147));
        advertiserInfo.userName = jSONObject.optString(StringCipher.decrypt2(new byte[0], 15));
        // The text "null" stands for a JSON null. It is changed to "" here and in each string
        // check below, so null and empty look the same to callers.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jSONObject.optString(StringDecoder.decode(new byte[0], 135));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jSONObject.optString(StringDecoder.decode(new byte[0], 165));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 133));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jSONObject.optString(StringDecoder.decode(new byte[0], 234));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jSONObject.optString(StringDecoder.decode(new byte[0], 86));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // A missing key gives followed false and fansCount 0, the defaults that buildJson skips.
        advertiserInfo.followed = jSONObject.optBoolean(StringCipher.decrypt2(new byte[0], 55));
        advertiserInfo.fansCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 83));
        advertiserInfo.brief = jSONObject.optString(StringCipher.decrypt2(new byte[0], 223));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    @Override
    public final JSONObject buildJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        // Passing null creates a new JSONObject. Otherwise the given object is filled in place and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A userId of 0 is left out. For example, 0 writes nothing and reads back as 0, while 42
        // is written and reads back as 42.
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 0), advertiserInfo.userId);
        }
        // Each string is written only when it is neither null nor "". A null field therefore reads
        // back as "", not null.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 212), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 68), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 228), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 243), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 78), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 141), advertiserInfo.authorIconGuide);
        }
        // Only a true flag is written. A false flag is left out and reads back as false.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 216), advertiserInfo.followed);
        }
        // fansCount follows the same rule: 25 is written, while 0 is left out and reads back as 0
        // through optInt's default.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 53), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 191), advertiserInfo.brief);
        }
        return jSONObject;
    }
}
