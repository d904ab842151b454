/*
 * Maps the three int type fields of an AdInfo.UnDownloadRegionConf, material jump type, action bar
 * type and describe bar type, to and from JSON. A null json makes parsing return without touching
 * the fields. toJson fills the given object, or a new one when null is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseUnDownloadRegionConf((AdInfo.UnDownloadRegionConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildUnDownloadRegionConfJson((AdInfo.UnDownloadRegionConf) model, json);
    }

    private static void parseUnDownloadRegionConf(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt turns a missing key or a non-numeric value into 0, so every parse of a non-null
        // json overwrites all three fields.
        unDownloadRegionConf.materialJumpType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 151));
        unDownloadRegionConf.actionBarType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 172));
        unDownloadRegionConf.describeBarType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 211));
    }

    private static JSONObject buildUnDownloadRegionConfJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-zero types are written, so 0 is never emitted and reads back the same as an
        // absent key.
        if (unDownloadRegionConf.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 154), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 189), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 110), unDownloadRegionConf.describeBarType);
        }
        return json;
    }
}
