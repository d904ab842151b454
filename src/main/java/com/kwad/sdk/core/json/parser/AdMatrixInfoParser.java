/*
 * Maps an AdMatrixInfo between JSON and its two nested objects and its tag list. fillFields always
 * creates new Styles and AdDataV2 instances and lets each one parse its own sub-object. It then
 * builds one MatrixTag per array entry. buildJson writes the nested models through
 * JsonUtils.putModel and the tag list through putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import java.util.ArrayList;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMatrixInfoParser.fillFields((AdMatrixInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdMatrixInfoParser.buildJson((AdMatrixInfo) model, json);
    }

    private static void fillFields(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The nested objects are created even when their key is absent, so these fields are never
        // null after a parse; in that case optJSONObject passes null to their parseJson.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.decrypt2(new byte[0], 7)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(StringDecoder.decrypt2(new byte[0], 232)));
        // Like the nested objects, the tag list is replaced on each parse and is empty when the
        // array is missing.
        adMatrixInfo.tag = new ArrayList<AdMatrixInfo.MatrixTag>();
        JSONArray array = json.optJSONArray(StringCipher.decrypt(new byte[0], 85));
        if (array != null) {
            int index = 0;
            while (index < array.length()) {
                JsonParsable matrixTag = new AdMatrixInfo.MatrixTag();
                // A non-object entry is passed as null and still added, so the tag count matches
                // the array length.
                matrixTag.parseJson(array.optJSONObject(index));
                adMatrixInfo.tag.add((AdMatrixInfo.MatrixTag)matrixTag);
                ++index;
            }
        }
    }

    private static JSONObject buildJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        JsonUtils.putModel(result, StringDecoder.decrypt2(new byte[0], 43), adMatrixInfo.styles);
        JsonUtils.putModel(result, StringDecoder.decrypt2(new byte[0], 137), adMatrixInfo.adDataV2);
        // The tag list is written without any empty check, so an empty list is still handed to
        // putValue.
        JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 0), adMatrixInfo.tag);
        return result;
    }
}
