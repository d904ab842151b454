/*
 * Reads and writes the two fields of an AdVideoPreCacheConfig, the int adVideoPreCacheSize and the
 * boolean continueLoadingAll, using keys built at run time by StringDecoder and StringDecryptor.
 * parseJson and toJson cast the model and delegate to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import com.strings.decode.StringDecoder;

import strings.runtime.crypto.decode.impl.StringDecryptor;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdVideoPreCacheConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return putFields((AdVideoPreCacheConfig) model, json);
    }

    private static void parseFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json != null) {
            // the default cache size is itself stored as an encoded string
            adVideoPreCacheConfig.adVideoPreCacheSize = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 179), new Integer(StringDecryptor.decrypt2(new byte[]{}, 251)).intValue());
            // optBoolean gives false when the key is missing or holds neither a boolean nor the
            // text true or false.
            adVideoPreCacheConfig.continueLoadingAll = json.optBoolean(StringDecoder.decode(new byte[]{}, 218));
        }
    }

    private static JSONObject putFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        JSONObject result = (json == null ? new JSONObject() : json);
        // Unlike the flag below, the size is always written, so a size of 0 or below still appears
        // in the output, while continueLoadingAll appears only when true.
        JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 48), adVideoPreCacheConfig.adVideoPreCacheSize);
        boolean continueLoadingAll = adVideoPreCacheConfig.continueLoadingAll;
        if (continueLoadingAll) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 201), continueLoadingAll);
        }
        return result;
    }
}
