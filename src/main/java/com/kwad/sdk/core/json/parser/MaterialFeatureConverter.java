/*
 * Converts one material feature of an ad between its model object and a JSON object. The interface
 * overrides cast the generic model and delegate to a static parse or serialize helper. Parsing
 * reads numeric, count and string fields with the lenient opt getters, so a missing or mistyped
 * key leaves 0 or an empty string rather than throwing. Serializing mirrors this: each field is
 * written only when it differs from its default, so output holds just the meaningful values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.response.model.AdInfo;

import app.crypt.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonobject) {
        // The cast fails with ClassCastException for any model that is not a material feature.
        parseFeature((AdInfo.AdMaterialInfo.MaterialFeature)jsonModel, jsonobject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return toFeatureJson((AdInfo.AdMaterialInfo.MaterialFeature)jsonModel, jsonObject);
    }

    private static void parseFeature(AdInfo.AdMaterialInfo.MaterialFeature materialfeature, org.json.JSONObject jsonobject) {
        // A null source leaves every field of the model as it was, not reset to defaults.
        if(jsonobject == null)
            return;
        // Integer fields read as 0 when absent or not numeric.
        materialfeature.featureType = jsonobject.optInt(StringDecoder.decrypt2(new byte[] {}, 43));
        materialfeature.materialUrl = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 98));
        // Each string field is read with optString and then cleared if it reads as "null" (the
        // text of JSONObject.NULL), so consumers see "" for a null URL instead of a bogus address.
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.materialUrl))
            materialfeature.materialUrl = "";
        // optLong also yields 0 when absent, so a missing id and an id of 0 cannot be told apart
        // after parsing.
        materialfeature.photoId = jsonobject.optLong(com.decode.text.StringDecoder.decrypt(new byte[] {}, 124));
        materialfeature.coverUrl = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 204));
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.coverUrl))
            materialfeature.coverUrl = "";
        materialfeature.videoDuration = jsonobject.optInt(com.decode.text.StringDecoder.decrypt(new byte[] {}, 199));
        materialfeature.firstFrame = jsonobject.optString(com.decode.text.StringDecoder.decrypt(new byte[] {}, 87));
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.firstFrame))
            materialfeature.firstFrame = "";
        materialfeature.blurBackgroundUrl = jsonobject.optString(com.decode.text.StringDecoder.decrypt(new byte[] {}, 176));
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.blurBackgroundUrl))
            materialfeature.blurBackgroundUrl = "";
        materialfeature.webpCoverUrl = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 213));
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.webpCoverUrl))
            materialfeature.webpCoverUrl = "";
        materialfeature.videoWidth = jsonobject.optInt(StringDecoder.decrypt2(new byte[] {}, 196));
        materialfeature.videoHeight = jsonobject.optInt(com.decode.text.StringDecoder.decrypt(new byte[] {}, 159));
        // Counts are read as long values, so they are not narrowed to int.
        materialfeature.likeCount = jsonobject.optLong(StringDecoder.decrypt2(new byte[] {}, 140));
        materialfeature.commentCount = jsonobject.optLong(StringDecoder.decrypt2(new byte[] {}, 98));
        materialfeature.source = jsonobject.optInt(StringDecoder.decrypt2(new byte[] {}, 143));
        materialfeature.ruleId = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 157));
        if(org.json.JSONObject.NULL.toString().equals(materialfeature.ruleId))
            materialfeature.ruleId = "";
    }

    private static org.json.JSONObject toFeatureJson(AdInfo.AdMaterialInfo.MaterialFeature materialfeature, org.json.JSONObject jsonobject) {
        // Passing an existing object merges these keys into it; only a null target allocates a new
        // one.
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // Zero means unset here, so a feature type of 0 is never written.
        if(materialfeature.featureType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 37), materialfeature.featureType);
        // The single local is reused for each string field in turn, and each check is made against
        // the field just loaded into it.
        String value = materialfeature.materialUrl;
        // A null or empty string is omitted; for example, a material URL of "" and a cover URL of
        // "x.jpg" produce only the cover key.
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 131), materialfeature.materialUrl);
        if(materialfeature.photoId != 0L)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 28), materialfeature.photoId);
        value = materialfeature.coverUrl;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 141), materialfeature.coverUrl);
        // A duration of 0 is dropped the same way as any other zero field.
        if(materialfeature.videoDuration != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 72), materialfeature.videoDuration);
        value = materialfeature.firstFrame;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 45), materialfeature.firstFrame);
        value = materialfeature.blurBackgroundUrl;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 22), materialfeature.blurBackgroundUrl);
        value = materialfeature.webpCoverUrl;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 30), materialfeature.webpCoverUrl);
        if(materialfeature.videoWidth != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 174), materialfeature.videoWidth);
        if(materialfeature.videoHeight != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 184), materialfeature.videoHeight);
        // Counts of exactly 0 are omitted, so a parse of the output restores them as 0 through
        // optLong's default.
        if(materialfeature.likeCount != 0L)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 106), materialfeature.likeCount);
        if(materialfeature.commentCount != 0L)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 32), materialfeature.commentCount);
        if(materialfeature.source != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 237), materialfeature.source);
        value = materialfeature.ruleId;
        if(value != null && !value.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 155), materialfeature.ruleId);
        // The same instance is returned, whether it was passed in or newly created.
        return jsonobject;
    }
}
