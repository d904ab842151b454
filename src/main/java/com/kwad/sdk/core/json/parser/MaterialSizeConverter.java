/*
 * Converts a material's width and height between its model object and a JSON object. Parsing reads
 * both as ints, defaulting to 0, and leaves the model unchanged for a null source. Serializing
 * adds a dimension only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a material size.
        parseSize((com.kwad.sdk.core.response.model.AdInfo.MaterialSize)jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return toSizeJson((com.kwad.sdk.core.response.model.AdInfo.MaterialSize)jsonModel, jsonObject);
    }

    private static void parseSize(com.kwad.sdk.core.response.model.AdInfo.MaterialSize materialsize, org.json.JSONObject jsonobject) {
        if(jsonobject == null)
            return;
        // optInt returns 0 for a missing or non-numeric key, so an unknown size parses as 0 by 0.
        materialsize.width = jsonobject.optInt(StringDecoder.decrypt2(new byte[] {}, 71));
        materialsize.height = jsonobject.optInt(StringDecoder.decrypt2(new byte[] {}, 199));
    }

    private static org.json.JSONObject toSizeJson(com.kwad.sdk.core.response.model.AdInfo.MaterialSize materialsize, org.json.JSONObject jsonobject) {
        // An existing object is filled in place; null gets a new one.
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // A size of 0 by 0 writes no keys, while 0 by 720 writes only the height.
        if(materialsize.width != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 89), materialsize.width);
        if(materialsize.height != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 234), materialsize.height);
        return jsonobject;
    }
}
