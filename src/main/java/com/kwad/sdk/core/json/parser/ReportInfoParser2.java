/*
 * Reads and writes the extra string of a ReportInfo through a JSONObject; parseJson and toJson
 * cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class ReportInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ReportInfo) jsonModel, jsonObject);
    }

    /**
     * On a null object, extra is left as it was. Otherwise an absent key gives "", and text equal
     * to "null" is also reduced to "".
     */
    private static void readFields(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportInfo.extra = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(reportInfo.extra)) {
            reportInfo.extra = "";
        }
    }

    /**
     * extra is written only when it is non-null and non-empty, into the caller's object or a new
     * one, which is then returned.
     */
    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportInfo.extra != null && !reportInfo.extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 72), reportInfo.extra);
        }
        return jsonObject;
    }
}
