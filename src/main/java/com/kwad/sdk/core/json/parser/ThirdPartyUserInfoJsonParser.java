/*
 * Maps third-party user info to and from JSON: id, name and interest strings, plus int age and
 * gender. parseFields sets every field, turning missing strings into "" and missing ints into 0.
 * buildJson writes back only non-empty strings and non-zero ints, so a user with age 0 gets no age
 * key at all. Keys are produced by decoder calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ThirdPartyUserInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException when handed a model of another type.
        parseFields((ThirdPartyUserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ThirdPartyUserInfo) jsonModel, jSONObject);
    }
    private static void parseFields(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        // A null source returns early and leaves earlier field values in place.
        if (jSONObject == null) {
            return;
        }
        thirdPartyUserInfo.userId = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 57));
        // Turns the text "null", which optString returns for a JSON null, into "". A genuine
        // "null" user id is blanked the same way.
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.userId)) {
            thirdPartyUserInfo.userId = "";
        }
        thirdPartyUserInfo.userName = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.userName)) {
            thirdPartyUserInfo.userName = "";
        }
        // A missing or non-numeric age or gender reads as 0, the same value buildJson treats as
        // absent.
        thirdPartyUserInfo.thirdAge = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 239));
        thirdPartyUserInfo.thirdGender = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 39));
        thirdPartyUserInfo.thirdInterest = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest)) {
            thirdPartyUserInfo.thirdInterest = "";
        }
    }
    private static JSONObject buildJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, so the return value must be used.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings are skipped and come back as "" on the next parse.
        if (thirdPartyUserInfo.userId != null && !thirdPartyUserInfo.userId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 25), thirdPartyUserInfo.userId);
        }
        if (thirdPartyUserInfo.userName != null && !thirdPartyUserInfo.userName.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 88), thirdPartyUserInfo.userName);
        }
        // Age and gender are written only when non-zero; for example, thirdGender 0 emits nothing
        // and parses back as 0.
        if (thirdPartyUserInfo.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 47), thirdPartyUserInfo.thirdAge);
        }
        if (thirdPartyUserInfo.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 214), thirdPartyUserInfo.thirdGender);
        }
        if (thirdPartyUserInfo.thirdInterest != null && !thirdPartyUserInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 244), thirdPartyUserInfo.thirdInterest);
        }
        return jSONObject;
    }
}
