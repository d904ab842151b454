/*
 * Converts an AdMatrixInfo.TemplateData (a show time, a delay time and a data string) to and from
 * JSON. The two times are longs, written only when non-zero and read with optLong. The data string
 * is written only when non-empty and read with optString, with the text "null" mapped to an empty
 * string. A null input JSON returns early and leaves the model as it was.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readTemplateData((AdMatrixInfo.TemplateData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTemplateData((AdMatrixInfo.TemplateData) model, json);
    }

    private static JSONObject writeTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero times are left out; optLong returns 0 for a missing key, so a zero value needs no
        // entry.
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},168), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},120), templateData.templateDelayTime);
        }
        // A null or empty data string is not written and reads back as empty.
        String data = templateData.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},210), templateData.data);
        }
        return object;
    }

    private static void readTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both times are read as long, so values beyond the int range are kept.
        templateData.templateShowTime = json.optLong(ByteStringDecoder.decode(new byte[]{},210));
        templateData.templateDelayTime = json.optLong(StringDecoder.decrypt2(new byte[]{},111));
        templateData.data = json.optString(ByteStringDecoder.decode(new byte[]{},34));
        // A JSON null comes back from optString as the text "null", so that text is reset to an
        // empty string.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }
}
