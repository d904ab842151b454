/*
 * Builds an AdMatrixInfo.RotateInfo from a JSONObject and back. The model holds a title and
 * subtitle, a DownloadTexts block, and three RotateDegreeInfo members named x, y and z. parseJson
 * and toJson cast the model and delegate to readFields and writeFields. The nested members are
 * handled by their own parseJson calls and by JsonUtils.putJsonModel, not here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rotateInfo.title = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 238));
        // The text null, from a JSON null or a literal string, is stored as an empty string, and
        // subTitle below is treated the same way.
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // Each nested member is replaced by a new instance on every read. optJSONObject passes
        // null when the key is missing or not an object, and the member's own parseJson decides
        // what that means.
        rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 13)));
        rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 39)));
        rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 50)));
        rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 105)));
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        // A null target is replaced with a new JSONObject, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rotateInfo.title;
        // Null or empty titles are left out, and a missing key reads back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 246), rotateInfo.title);
        }
        String str2 = rotateInfo.subTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 135), rotateInfo.subTitle);
        }
        // Nested members go to JsonUtils.putJsonModel unconditionally, and that helper decides how
        // a null member is treated.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 245), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 231), rotateInfo.x);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 53), rotateInfo.y);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decrypt2(new byte[]{}, 186), rotateInfo.z);
        return jSONObject;
    }
}
