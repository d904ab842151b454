/*
 * Copies a SceneImpl to and from a JSONObject. Numbers and strings are read through opt getters.
 * Each of the four nested models (urlPackage, mKsAdLabel, splashExtraData, nativeAdExtraData) is
 * rebuilt as a fresh instance that parses its own sub-object. The writer mirrors the reader but
 * omits every zero number and every null or empty string, while it hands the nested models to
 * JsonUtils.putModel with no check. Each parse replaces all four nested instances, so references
 * taken from an earlier parse no longer belong to the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((SceneImpl) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((SceneImpl) model, jSONObject);
    }

    private static void parseFields(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null input leaves every field, nested models included, as it was before the call.
            return;
        }
        // A new URLPackage is made on every parse, even when the sub-object is missing;
        // optJSONObject then returns null, and that null is passed straight to parseJson.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 235)));
        // optLong and optInt return 0 for a missing or unconvertible key, the same value the
        // writer treats as unset. For example, posId 0 is not written, and reading that output
        // gives posId 0 again.
        sceneImpl.posId = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{}, 126));
        sceneImpl.entryScene = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{}, 136));
        sceneImpl.adNum = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 64));
        sceneImpl.action = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 12));
        sceneImpl.width = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 58));
        sceneImpl.height = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 63));
        sceneImpl.adStyle = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 74));
        sceneImpl.screenOrientation = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 36));
        // Each nested model reads its own sub-object; this method never touches their fields
        // directly.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 195)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 247)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 83)));
        sceneImpl.promoteId = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 19));
        // optString returns the text "null" for a JSON null. Each string field here maps that, and
        // a literal "null", to "", so the stored value is never the text "null".
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        // Both rates are read as longs, so a fractional JSON number loses its fraction.
        sceneImpl.userCommRateBuying = jSONObject.optLong(StringCipher.decrypt(new byte[]{}, 182));
        sceneImpl.userCommRateSharing = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{}, 100));
        sceneImpl.backUrl = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    private static JSONObject writeFields(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // urlPackage is passed with no null check, so a null model here is handled by
        // JsonUtils.putModel as it sees fit.
        JsonUtils.putModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 219), sceneImpl.urlPackage);
        // For each numeric field below, zero is the omitted default. After a round trip, a real
        // value of 0 cannot be told apart from an absent key.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 195), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 68), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 78), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 131), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 218), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 171), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 98), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 114), sceneImpl.screenOrientation);
        }
        // The other three nested models are also written without a check, after the numeric
        // fields.
        JsonUtils.putModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 186), sceneImpl.mKsAdLabel);
        JsonUtils.putModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 142), sceneImpl.splashExtraData);
        JsonUtils.putModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 60), sceneImpl.nativeAdExtraData);
        // Each string is written only when it is non-null and non-empty, which matches the reader
        // turning a missing key or a JSON null into "".
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 73), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 97), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 202), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 105), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 1), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 114), sceneImpl.bidResponse);
        }
        // This is the same non-null, non-empty test as the strings above, written in negated form.
        if (!(sceneImpl.bidResponseV2 == null || sceneImpl.bidResponseV2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 26), sceneImpl.bidResponseV2);
        }
        // The returned object is the caller's own when one was passed in, and a new one otherwise.
        return jSONObject;
    }
}
