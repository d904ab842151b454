/*
 * Reads and writes the play-detail style settings of an ad: an int type plus six nested section
 * models, each of which parses and serializes itself. parseInto sets the type, then for each
 * section in turn builds a new instance and passes it the matching sub-object. toJsonObject writes
 * the type when it is non-zero, then hands each section to JsonHelper.putJsonModel. The generic
 * entry points cast the model to AdStyleInfo.PlayDetailInfo, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((AdStyleInfo.PlayDetailInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((AdStyleInfo.PlayDetailInfo) model, jSONObject);
    }

    private static void parseInto(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        // A null object returns before any field is touched, so the previous sections stay in
        // place. Any non-null object, even an empty one, replaces every section.
        if (jSONObject == null) {
            return;
        }
        // optInt falls back to 0 for a missing or non-numeric value, which is the same value
        // toJsonObject treats as unset.
        playDetailInfo.type = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 200));
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 43)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 7)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 160)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 197)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 98)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 173)));
    }

    private static JSONObject toJsonObject(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        // Passing an existing object adds these keys to it, and that same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playDetailInfo.type != 0) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 211), playDetailInfo.type);
        }
        // Sections are written without any check here, so what happens to a null section depends
        // on JsonHelper.putJsonModel.
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 161), playDetailInfo.detailWebCardInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 166), playDetailInfo.detailTopToolBarInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 244), playDetailInfo.actionBarInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 81), playDetailInfo.patchAdInfo);
        JsonHelper.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 71), playDetailInfo.detailCommonInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 220), playDetailInfo.drawAdInfo);
        return jSONObject;
    }
}
