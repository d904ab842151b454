/*
 * Maps the templateId string of a TachikomaTemplateInfo to and from a JSONObject. Reading stores
 * "" for a missing key or a JSON null. Writing emits the key only for a non-empty id, so an empty
 * id and an absent one stay interchangeable across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class TemplateIdJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((TachikomaTemplateInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((TachikomaTemplateInfo) model, jSONObject);
    }

    private static void parseFields(TachikomaTemplateInfo tachikomaTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null input leaves the previous templateId untouched.
            return;
        }
        tachikomaTemplateInfo.templateId = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 107));
        // optString returns the text "null" for a JSON null. This maps it, and a literal "null"
        // id, to "".
        if (JSONObject.NULL.toString().equals(tachikomaTemplateInfo.templateId)) {
            tachikomaTemplateInfo.templateId = "";
        }
    }

    private static JSONObject writeFields(TachikomaTemplateInfo tachikomaTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Given a target object, the id is added to it and that same instance is returned.
            jSONObject = new JSONObject();
        }
        if (tachikomaTemplateInfo.templateId != null && !tachikomaTemplateInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 196), tachikomaTemplateInfo.templateId);
        }
        return jSONObject;
    }
}
