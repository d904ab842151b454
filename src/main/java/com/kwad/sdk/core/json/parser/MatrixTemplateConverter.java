/*
 * Converts a matrix template descriptor between its model object and a JSON object: its URL,
 * version text, numeric version code and digest string. The two overrides cast the generic model
 * and delegate to static helpers. Parsing reads strings with optString, clears any that read as
 * "null", and reads the version code with optLong, defaulting to 0. Serializing writes only
 * non-empty strings and a nonzero code, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.crypt.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonobject) {
        // The cast throws ClassCastException if the model is not a matrix template.
        parseTemplate((AdMatrixInfo.MatrixTemplate)jsonModel, jsonobject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return toTemplateJson((AdMatrixInfo.MatrixTemplate)jsonModel, jsonObject);
    }

    private static void parseTemplate(AdMatrixInfo.MatrixTemplate matrixtemplate, org.json.JSONObject jsonobject) {
        // A null source leaves every field as it was.
        if(jsonobject == null)
            return;
        matrixtemplate.templateUrl = jsonobject.optString(com.decode.text.StringDecoder.decrypt(new byte[] {}, 242));
        // A value that reads as "null" is stored as "" so callers need one emptiness check for all
        // three strings.
        if(org.json.JSONObject.NULL.toString().equals(matrixtemplate.templateUrl))
            matrixtemplate.templateUrl = "";
        matrixtemplate.templateVersion = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 215));
        if(org.json.JSONObject.NULL.toString().equals(matrixtemplate.templateVersion))
            matrixtemplate.templateVersion = "";
        // The version code is read separately from the version text, and a missing key gives 0.
        matrixtemplate.templateVersionCode = jsonobject.optLong(StringDecoder.decrypt2(new byte[] {}, 43));
        matrixtemplate.templateMd5 = jsonobject.optString(com.decode.text.StringDecoder.decrypt(new byte[] {}, 216));
        if(org.json.JSONObject.NULL.toString().equals(matrixtemplate.templateMd5))
            matrixtemplate.templateMd5 = "";
    }

    private static org.json.JSONObject toTemplateJson(AdMatrixInfo.MatrixTemplate matrixtemplate, org.json.JSONObject jsonobject) {
        // Passing an existing object merges these keys into it; null allocates a new object.
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // The local is reloaded before each string check, so every test looks at the field about
        // to be written.
        String value = matrixtemplate.templateUrl;
        // Null and "" are both skipped; for example, a URL of "" with version "1.2" writes only
        // the version key.
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 12), matrixtemplate.templateUrl);
        value = matrixtemplate.templateVersion;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 228), matrixtemplate.templateVersion);
        // A code of 0 is treated as unset and omitted.
        if(matrixtemplate.templateVersionCode != 0L)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 74), matrixtemplate.templateVersionCode);
        value = matrixtemplate.templateMd5;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 250), matrixtemplate.templateMd5);
        // The caller's object, or the new one, is returned with the added keys.
        return jsonobject;
    }
}
