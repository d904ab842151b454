/*
 * Converts a feed page's material entry between its model object and a JSON object. The two
 * interface overrides cast the generic model and hand it to a static helper. Parsing fills the
 * type, URL and creative id, and leaves the model unchanged when the JSON is null. Serializing
 * writes only fields that differ from their defaults, so a missing key and a default value read
 * back the same way.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;

import app.crypt.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedMaterialConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseFeedMaterial((FeedPageInfo.FeedMaterialInfo)jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return toFeedMaterialJson((FeedPageInfo.FeedMaterialInfo)jsonModel, jsonObject);
    }

    private static void parseFeedMaterial(com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo feedmaterialinfo, org.json.JSONObject jsonobject) {
        if(jsonobject == null)
            return;
        // optInt yields 0 when the key is missing or not numeric, the same value
        // toFeedMaterialJson treats as absent.
        feedmaterialinfo.materialType = jsonobject.optInt(com.decode.text.StringDecoder.decrypt(new byte[] {}, 171));
        feedmaterialinfo.materialUrl = jsonobject.optString(StringDecoder.decrypt2(new byte[] {}, 234));
        // JSONObject.NULL.toString() is "null", so any URL that reads as "null" becomes the empty
        // string and callers only need to test for empty.
        if(org.json.JSONObject.NULL.toString().equals(feedmaterialinfo.materialUrl))
            feedmaterialinfo.materialUrl = "";
        feedmaterialinfo.creativeId = jsonobject.optLong(StringDecoder.decrypt2(new byte[] {}, 56));
    }

    private static org.json.JSONObject toFeedMaterialJson(FeedPageInfo.FeedMaterialInfo feedmaterialinfo, org.json.JSONObject jsonobject) {
        // A caller-supplied object is filled in place and keeps its other keys; only a null target
        // gets a fresh object.
        if(jsonobject == null)
            jsonobject = new JSONObject();
        // Zero is skipped, so a default model adds no keys.
        if(feedmaterialinfo.materialType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decrypt2(new byte[] {}, 22), feedmaterialinfo.materialType);
        String materialUrl = feedmaterialinfo.materialUrl;
        // Both null and "" count as unset; for example, a URL of "" writes nothing, while "a"
        // writes one key.
        if(materialUrl != null && !materialUrl.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 251), feedmaterialinfo.materialUrl);
        if(feedmaterialinfo.creativeId != 0L)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, com.decode.text.StringDecoder.decrypt(new byte[] {}, 231), feedmaterialinfo.creativeId);
        return jsonobject;
    }
}
