/*
 * Serializes an ImpInfo request model (scene ids, position id, ad count, size, bid floor, style, a
 * nested URLPackage and several strings) to and from a JSONObject. parseImpInfo reads each number
 * with optInt or optLong, which gives 0 when the key is absent, and reads each string with
 * optString, mapping the text "null" to empty. toImpInfoJson writes a field only when it is
 * non-zero or non-empty. The nested URLPackage is the exception on both sides: it is always
 * rebuilt when reading and always passed to JsonUtils.putJsonModel when writing. parseJson and
 * toJson only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ImpInfoJsonAdapter implements JsonParser {
    private static void parseImpInfo(ImpInfo impInfo, JSONObject json) {
        // A null object returns before anything is assigned, so the existing urlPackage and all
        // other values stay.
        if (json == null) {
            return;
        }
        String pageSceneKey = StringDecoder.decrypt2(new byte[]{}, 161);
        impInfo.pageScene = json.optLong(pageSceneKey);
        impInfo.subPageScene = json.optLong(StringDecoder.decrypt2(new byte[]{}, 79));
        impInfo.sdkExtraData = json.optString(StringDecoder.decrypt2(new byte[]{}, 50));
        // Text equal to "null", as JSONObject.NULL prints it, becomes empty. The same rule is
        // applied below to promoteId, comment, backUrl and extraData.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = json.optLong(TextDecoder.decode(new byte[]{}, 118));
        impInfo.entryScene = json.optLong(TextDecoder.decode(new byte[]{}, 231));
        impInfo.adNum = json.optInt(StringDecoder.decrypt2(new byte[]{}, 125));
        impInfo.action = json.optInt(StringDecoder.decrypt2(new byte[]{}, 136));
        impInfo.width = json.optInt(StringDecoder.decrypt2(new byte[]{}, 78));
        impInfo.height = json.optInt(StringDecoder.decrypt2(new byte[]{}, 186));
        // The bid floor is read as a long, so a decimal value in the JSON loses its fraction.
        impInfo.cpmBidFloor = json.optLong(TextDecoder.decode(new byte[]{}, 212));
        impInfo.adStyle = json.optInt(TextDecoder.decode(new byte[]{}, 105));
        // A new URLPackage replaces any earlier one on every parse, even when the nested object is
        // missing. In that case optJSONObject passes null to its parseJson.
        URLPackage urlPackage = new URLPackage();
        impInfo.urlPackage = urlPackage;
        urlPackage.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 203)));
        impInfo.promoteId = json.optString(StringDecoder.decrypt2(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = json.optString(TextDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = json.optString(TextDecoder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        // Both commission rates are read as longs and become 0 when absent.
        impInfo.userCommRateBuying = json.optLong(TextDecoder.decode(new byte[]{}, 146));
        impInfo.userCommRateSharing = json.optLong(TextDecoder.decode(new byte[]{}, 4));
        impInfo.screenOrientation = json.optInt(StringDecoder.decrypt2(new byte[]{}, 54));
        impInfo.extraData = json.optString(StringDecoder.decrypt2(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    /**
     * Fills and returns the given object, or a new one when it is null. Fields skipped for being
     * zero or empty do not remove keys already present in a reused object.
     */
    private static JSONObject toImpInfoJson(ImpInfo impInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long pageScene = impInfo.pageScene;
        if (pageScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 128), pageScene);
        }
        long subPageScene = impInfo.subPageScene;
        if (subPageScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 58), subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 18), impInfo.sdkExtraData);
        }
        long posId = impInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 249), posId);
        }
        long entryScene = impInfo.entryScene;
        if (entryScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 113), entryScene);
        }
        int adNum = impInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 83), adNum);
        }
        int action = impInfo.action;
        if (action != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 227), action);
        }
        int width = impInfo.width;
        if (width != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 44), width);
        }
        int height = impInfo.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 104), height);
        }
        long cpmBidFloor = impInfo.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 94), cpmBidFloor);
        }
        int adStyle = impInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 14), adStyle);
        }
        // Unlike the fields around it, urlPackage has no null or empty check here, so handling a
        // null model is left to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decrypt2(new byte[]{}, 85), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        // For example, promoteId "" and comment "hi" give an object with only the comment key of
        // these two.
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 134), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 131), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 124), impInfo.backUrl);
        }
        long userCommRateBuying = impInfo.userCommRateBuying;
        if (userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 195), userCommRateBuying);
        }
        long userCommRateSharing = impInfo.userCommRateSharing;
        if (userCommRateSharing != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 14), userCommRateSharing);
        }
        int screenOrientation = impInfo.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 49), screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 181), impInfo.extraData);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for other model types.
        parseImpInfo((ImpInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toImpInfoJson((ImpInfo) jsonModel, json);
    }
}
