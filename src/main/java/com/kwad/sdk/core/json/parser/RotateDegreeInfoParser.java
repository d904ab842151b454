/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, a pair of ints for degree and direction, to and from
 * a JSONObject. The same model type backs the x, y and z members filled in RotateInfoParser.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both ints read as 0 when they are missing or not numeric.
        rotateDegreeInfo.rotateDegree = jSONObject.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 236));
        rotateDegreeInfo.direction = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 181));
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        // A null target gets a fresh object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out, since reading a missing key already gives 0.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 208), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 70), rotateDegreeInfo.direction);
        }
        return jSONObject;
    }
}
