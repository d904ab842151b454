/*
 * Maps ad material settings between JSON and AdInfo.AdMaterialInfo: the material type, a video
 * voice flag, a list of material features and a derivative type. fillFields gives the type and the
 * flag fallbacks parsed from decoded strings. It then builds one MaterialFeature per array entry
 * through that type's own parseJson and reads the derivative type last. buildJson writes the first
 * three fields unconditionally and the derivative type only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import java.util.ArrayList;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMaterialInfoParser.fillFields((AdInfo.AdMaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdMaterialInfoParser.buildJson((AdInfo.AdMaterialInfo) model, json);
    }

    private static void fillFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // new Integer throws NumberFormatException if the decoded text is not numeric, which stops
        // the parse before any other field is set.
        adMaterialInfo.materialType = json.optInt(StringDecoder.decrypt2(new byte[0], 81), (int)new Integer(StringDecoder.decrypt2(new byte[0], 248)));
        // new Boolean(String) never throws: it yields true only for text equal to true, ignoring
        // case, and false for anything else.
        adMaterialInfo.videoVoice = json.optBoolean(StringCipher.decrypt(new byte[0], 96), new Boolean(StringCipher.decrypt(new byte[0], 52)));
        // A fresh list is set on every parse, so an absent array gives an empty list, not null.
        adMaterialInfo.materialFeatureList = new ArrayList<AdInfo.AdMaterialInfo.MaterialFeature>();
        JSONArray array = json.optJSONArray(StringCipher.decrypt(new byte[0], 198));
        if (array != null) {
            int index = 0;
            while (index < array.length()) {
                JsonParsable feature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // An entry that is not an object reaches the feature's parseJson as null and is
                // still added, so the list keeps the array's order and size.
                feature.parseJson(array.optJSONObject(index));
                adMaterialInfo.materialFeatureList.add((AdInfo.AdMaterialInfo.MaterialFeature)feature);
                ++index;
            }
        }
        // Read after the list and 0 when absent; buildJson leaves a 0 value out.
        adMaterialInfo.derivativeMaterialType = json.optInt(StringCipher.decrypt(new byte[0], 97));
    }

    private static JSONObject buildJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // materialType is always written, since a missing key would read back as its decoded
        // fallback.
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 120), adMaterialInfo.materialType);
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 219), adMaterialInfo.videoVoice);
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 122), adMaterialInfo.materialFeatureList);
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 95), adMaterialInfo.derivativeMaterialType);
        }
        return result;
    }
}
