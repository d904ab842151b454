/*
 * Maps an ad action bar's three display-time fields between an ActionBarInfo model and a JSON
 * object, in both directions. parseJson and toJson only cast the model and hand off to the private
 * static helpers, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class ActionBarSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseActionBarFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildActionBarJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise each field is overwritten, and optLong
     * yields 0 for an absent or non-numeric key.
     */
    private static void parseActionBarFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode(new byte[]{}, 23);
        long lv = json.optLong(key);
        model.translateBtnShowTime = lv;

        key = StringCipher.decrypt(new byte[]{}, 192);
        lv = json.optLong(key);
        model.lightBtnShowTime = lv;

        key = StringCipher.decrypt(new byte[]{}, 36);
        lv = json.optLong(key);
        model.cardShowTime = lv;

    }

    /**
     * Writes into the caller's object when one is given, or into a fresh one when it is null, and
     * skips zero fields. Because parsing reads a missing key as 0, a cardShowTime of 0 is left out
     * here and still comes back as 0.
     */
    private static JSONObject buildActionBarJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        if (model.translateBtnShowTime != 0) {
            key = StringDecoder.decode(new byte[]{}, 88);
            JsonUtils.putValue(json, key, model.translateBtnShowTime);
        }

        if (model.lightBtnShowTime != 0) {
            key = StringDecoder.decode(new byte[]{}, 160);
            JsonUtils.putValue(json, key, model.lightBtnShowTime);
        }

        if (model.cardShowTime != 0) {
            key = StringDecoder.decode(new byte[]{}, 13);
            JsonUtils.putValue(json, key, model.cardShowTime);
        }

        return json;
    }
}
