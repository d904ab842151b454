/*
 * Serialises a RewardWebViewInfo record to and from a JSONObject. The record holds an event,
 * status, url, source, scene id, page type, duration in milliseconds and time type. parseJson and
 * toJson cast the model and delegate to readFields and writeFields. On read, every field defaults
 * to zero or an empty string. writeFields leaves out any field that holds that default, which
 * keeps the output small.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    private static void readFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each string field takes the same two steps: optString turns a missing key into an empty
        // string, then the text null, from a JSON null or a literal, is replaced by an empty
        // string.
        rewardWebViewInfo.event = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // An absent or non-numeric value reads as 0, and status and timeType below follow the same
        // rule.
        rewardWebViewInfo.status = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 201));
        rewardWebViewInfo.url = jSONObject.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = jSONObject.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = jSONObject.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = jSONObject.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number.
        rewardWebViewInfo.durationMs = jSONObject.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 54));
        rewardWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 2));
    }

    private static JSONObject writeFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        // A null target is replaced with a new JSONObject, which is then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rewardWebViewInfo.event;
        // Strings are written only when non-null and non-empty, so the output does not tell a null
        // field apart from an empty one.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 141), rewardWebViewInfo.event);
        }
        // Numeric fields are written only when nonzero, since a missing key reads back as 0.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 225), rewardWebViewInfo.status);
        }
        String str2 = rewardWebViewInfo.url;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 2), rewardWebViewInfo.url);
        }
        String str3 = rewardWebViewInfo.source;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 142), rewardWebViewInfo.source);
        }
        String str4 = rewardWebViewInfo.sceneId;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 201), rewardWebViewInfo.sceneId);
        }
        String str5 = rewardWebViewInfo.pageType;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 219), rewardWebViewInfo.pageType);
        }
        // The long duration follows the same rule, so 0 ms is left out.
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 77), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 232), rewardWebViewInfo.timeType);
        }
        return jSONObject;
    }
}
