/*
 * Handles a TemplateConfigMap that holds two TemplateConfig children, one for coupon opening and
 * one for coupon info. Each child is written as a nested model with JsonUtils.putModel. It is read
 * back by creating a new TemplateConfig and calling that object's own parseJson, so the field
 * rules for each child sit in TemplateConfig's parsing rather than here.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readTemplateConfigMap((SdkConfigData.TemplateConfigMap) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTemplateConfigMap((SdkConfigData.TemplateConfigMap) model, json);
    }

    private static JSONObject writeTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each child is passed to putModel as it stands, null included, and that helper does the
        // nested serialization.
        JsonUtils.putModel(object, ByteStringDecoder.decode(new byte[]{},250), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(object, StringDecoder.decrypt2(new byte[]{},24), templateConfigMap.couponInfoConfig);
        return object;
    }

    private static void readTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both children are replaced before parsing, so even an absent key leaves a non-null
        // TemplateConfig, whose parseJson then gets null from optJSONObject.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{},183)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{},224)));
    }
}
