/*
 * Serialises a page-visit record to and from JSON: a page URL, three long timing values and a
 * referrer string. Reading fills every field and uses defaults for missing keys. Writing emits
 * only fields that are non-empty or non-zero, so a round trip restores skipped fields as "" or 0.
 * Each key name is produced by a decoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.components.core.tracking.log.PageExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ParamsJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a page-extra-info instance.
        parseFields((PageExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PageExtraInfo) jsonModel, jSONObject);
    }
    private static void parseFields(PageExtraInfo pageExtraInfo, JSONObject jSONObject) {
        // A null source leaves the model's current values untouched.
        if (jSONObject == null) {
            return;
        }
        pageExtraInfo.pageUrl = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 136));
        // Maps the text "null", which optString returns for a JSON null, to "".
        if (JSONObject.NULL.toString().equals(pageExtraInfo.pageUrl)) {
            pageExtraInfo.pageUrl = "";
        }
        // Times are read with optLong, so values beyond the int range are kept whole; missing or
        // unreadable values become 0.
        pageExtraInfo.enterTime = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{}, 192));
        pageExtraInfo.leaveTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 242));
        // duration is read from its own key and is not computed from enterTime and leaveTime here.
        pageExtraInfo.duration = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{}, 27));
        pageExtraInfo.referrer = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(pageExtraInfo.referrer)) {
            pageExtraInfo.referrer = "";
        }
    }
    private static JSONObject buildJson(PageExtraInfo pageExtraInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (pageExtraInfo.pageUrl != null && !pageExtraInfo.pageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 224), pageExtraInfo.pageUrl);
        }
        // A zero time is not written; for example, leaveTime 0 yields no key and reads back as 0.
        if (pageExtraInfo.enterTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 40), pageExtraInfo.enterTime);
        }
        if (pageExtraInfo.leaveTime != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 211), pageExtraInfo.leaveTime);
        }
        if (pageExtraInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 200), pageExtraInfo.duration);
        }
        if (pageExtraInfo.referrer != null && !pageExtraInfo.referrer.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 84), pageExtraInfo.referrer);
        }
        return jSONObject;
    }
}
