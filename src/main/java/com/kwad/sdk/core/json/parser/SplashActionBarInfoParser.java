/*
 * Maps AdMatrixInfo.SplashActionBarInfo, which holds a title string and a nested DownloadTexts
 * model, to and from JSON. Parsing reads the title, then lets a freshly built DownloadTexts parse
 * its own sub-object. Serializing writes a non-empty title and passes the nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SplashActionBarInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.SplashActionBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((AdMatrixInfo.SplashActionBarInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        splashActionBarInfo.title = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, 149));
        // optString returns the text "null" for a JSON null, so that case becomes an empty title.
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts is created on every parse, replacing any earlier one. optJSONObject
        // gives null when the key is missing or not an object, and the nested parseJson then
        // receives that null.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decrypt(new byte[]{}, 177)));
    }

    private static JSONObject serializeFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo,
            JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = splashActionBarInfo.title;
        // Only a non-null, non-empty title is written.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 174), splashActionBarInfo.title);
        }
        // The nested model is passed without a null check here, so putModel decides what happens
        // to a null model.
        JsonUtils.putModel(jsonObject, StringDecoder.decrypt(new byte[]{}, 86), splashActionBarInfo.downloadTexts);
        return jsonObject;
    }
}
