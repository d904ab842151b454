/*
 * Reads and writes AdGlobalConfigInfo, which holds a page type number plus two nested config
 * models, to and from a JSONObject. Parsing sets the number directly and hands each nested JSON
 * object to that nested model's own parseJson. Writing puts the number only when it is nonzero and
 * passes both nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdGlobalConfigInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdGlobalConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdGlobalConfigInfo) model, json);
    }

    private static void parseJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = json.optInt(StringDecoder.decrypt2(new byte[]{},3));
        // Both nested models are replaced with new instances on every parse, even when their JSON
        // object is absent, in which case optJSONObject passes null to their parseJson.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(StringDecoder.decrypt2(new byte[]{},102)));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(com.d.wa.StringDecoder.decrypt(new byte[]{}, 104)));
    }

    private static JSONObject toJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int neoPageType = adGlobalConfigInfo.neoPageType;
        if (neoPageType != 0) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 24), neoPageType);
        }
        // Unlike the page type, the nested models are passed on without a check here; what happens
        // to them is up to JsonUtils.putModel.
        JsonUtils.putModel(json, 
                com.d.wa.StringDecoder.decrypt(new byte[]{}, 22), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putModel(json, 
                com.d.wa.StringDecoder.decrypt(new byte[]{}, 58), adGlobalConfigInfo.adVideoPreCacheConfig);
        return json;
    }
}
