/*
 * Reads and writes the three H5 template strings of a TemplateConfig: URL, version and checksum.
 * Writing skips any null or empty value. Reading fills each value from optString and turns the
 * text "null" into an empty string. After a round trip, an unset field and one holding an empty
 * string look the same. A null input JSON returns early and leaves the model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readTemplateConfig((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTemplateConfig((TemplateConfig) model, json);
    }

    private static JSONObject writeTemplateConfig(TemplateConfig templateConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String h5Url = templateConfig.h5Url;
        // Each string follows the same rule: only non-null, non-empty values are put, so the
        // output holds only keys that carry text.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},43), templateConfig.h5Url);
        }
        String h5Version = templateConfig.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},33), templateConfig.h5Version);
        }
        String h5Checksum = templateConfig.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},25), templateConfig.h5Checksum);
        }
        return object;
    }

    private static void readTemplateConfig(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text "null" for a JSON null,
        // which the check below also maps to empty. For example, a key holding JSON null yields ""
        // rather than "null".
        templateConfig.h5Url = json.optString(StringDecoder.decrypt2(new byte[]{},43));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        // Same null-text mapping as the URL, applied to the version string.
        templateConfig.h5Version = json.optString(ByteStringDecoder.decode(new byte[]{},4));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        // Same mapping again, applied to the checksum string.
        templateConfig.h5Checksum = json.optString(StringDecoder.decrypt2(new byte[]{},25));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }
}
