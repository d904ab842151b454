/*
 * Maps the two integer fields of a bottom banner, a size type and an ad type, between the model
 * and JSON. The public methods cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class BottomBannerSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBannerFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBannerJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    private static void parseBannerFields(AdMatrixInfo.BottomBannerInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode(new byte[]{}, 243);
        // optInt returns 0 for a missing or non-numeric key, and 0 is also the value that building
        // leaves out.
        int v = json.optInt(key);
        model.bannerSizeType = v;

        key = StringCipher.decrypt(new byte[]{}, 184);
        v = json.optInt(key);
        model.bannerAdType = v;

    }

    /**
     * Zero fields are skipped. A banner with both types at 0 therefore yields the passed object
     * unchanged, or an empty new one when null was given.
     */
    private static JSONObject buildBannerJson(AdMatrixInfo.BottomBannerInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        if (model.bannerSizeType != 0) {
            key = StringDecoder.decode(new byte[]{}, 157);
            JsonUtils.putValue(json, key, model.bannerSizeType);
        }

        if (model.bannerAdType != 0) {
            key = StringCipher.decrypt(new byte[]{}, 95);
            JsonUtils.putValue(json, key, model.bannerAdType);
        }

        return json;
    }
}
