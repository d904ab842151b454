/*
 * Converts a matrix tag between its model object and a JSON object, holding a style id, a type
 * string and a hide flag. The overrides cast the generic model and delegate to static helpers.
 * Parsing uses lenient opt getters so missing keys give 0, "" or false. Serializing writes only
 * values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.crypt.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonobject) {
        // Any model other than a matrix tag makes this cast throw ClassCastException.
        parseTag((AdMatrixInfo.MatrixTag)jsonModel, jsonobject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return toTagJson((AdMatrixInfo.MatrixTag)jsonModel, jsonObject);
    }

    private static void parseTag(AdMatrixInfo.MatrixTag matrixtag, org.json.JSONObject jsonobject) {
        // With a null source the tag keeps its current values.
        if(jsonobject == null)
            return;
        matrixtag.styleId = jsonobject.optInt(com.decode.text.StringDecoder.decrypt(new byte[] {}, 168));
        matrixtag.type = jsonobject.optString(com.decode.text.StringDecoder.decrypt(new byte[] {}, 18));
        // A type that reads as "null" is cleared to "" so it is not taken for a real type name.
        if(org.json.JSONObject.NULL.toString().equals(matrixtag.type))
            matrixtag.type = "";
        // optBoolean yields false for a missing key, which matches the value toTagJson leaves out.
        matrixtag.isHide = jsonobject.optBoolean(StringDecoder.decrypt2(new byte[] {}, 170));
    }

    private static org.json.JSONObject toTagJson(AdMatrixInfo.MatrixTag matrixtag, org.json.JSONObject jsonobject) {
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // Style id 0 is treated as unset and not written.
        if(matrixtag.styleId != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 166), matrixtag.styleId);
        String type = matrixtag.type;
        if(type != null && !type.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 134), matrixtag.type);
        // Only a true flag is written; false is left out because a reader defaults it back to
        // false.
        if(matrixtag.isHide)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 17), matrixtag.isHide);
        return jsonobject;
    }
}
