/*
 * Handles the nested region settings of an AdInfo.UnDownloadConf. Parsing builds a new
 * AdInfo.UnDownloadRegionConf and lets it parse its own sub-object; writing stores that model
 * through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseUnDownloadConf((AdInfo.UnDownloadConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildUnDownloadConfJson((AdInfo.UnDownloadConf) model, json);
    }

    private static void parseUnDownloadConf(AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh nested model is created on every parse of a non-null json, even when the
        // sub-object is missing; optJSONObject then passes null to its parseJson.
        unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        unDownloadConf.unDownloadRegionConf.parseJson(json.optJSONObject(SecondaryStringDecoder.decrypt2(new byte[0], 92)));
    }

    private static JSONObject buildUnDownloadConfJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is handed over with no emptiness check, unlike the scalar fields in the
        // other parsers.
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(new byte[0], 185), unDownloadConf.unDownloadRegionConf);
        return json;
    }
}
