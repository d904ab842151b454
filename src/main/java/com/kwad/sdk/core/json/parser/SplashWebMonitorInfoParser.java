/*
 * Converts a SplashWebMonitorInfo record (event, status, url, sceneId, durationMs and timeType) to
 * and from JSON. parseJson resets every field from the given object, mapping missing values to ""
 * or 0. toJson writes only the fields that differ from those defaults, so an all-default record
 * adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model,
                                JSONObject json) {
        SplashWebMonitorInfo splashWebMonitorInfoVar = (SplashWebMonitorInfo) model;
        if (json == null) {
            return;
        }
        // optString returns a JSON null as the text "null". This check, and the matching ones for
        // url and sceneId, store "" instead.
        splashWebMonitorInfoVar.event = json.optString(StringDecoder.decrypt(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfoVar.event)) {
            splashWebMonitorInfoVar.event = "";
        }
        // status and timeType are ints and durationMs is a long, each 0 when absent or
        // non-numeric. A duration given as 12.7 is truncated to 12.
        splashWebMonitorInfoVar.status = json.optInt(StringDecoder.decrypt(new byte[]{}, 159));
        splashWebMonitorInfoVar.url = json.optString(StringDecoder.decrypt(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfoVar.url)) {
            splashWebMonitorInfoVar.url = "";
        }
        splashWebMonitorInfoVar.sceneId = json.optString(StringDecoder.decrypt(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfoVar.sceneId)) {
            splashWebMonitorInfoVar.sceneId = "";
        }
        splashWebMonitorInfoVar.durationMs = json.optLong(StringCipher.decrypt(new byte[]{}, 96));
        splashWebMonitorInfoVar.timeType = json.optInt(StringDecoder.decrypt(new byte[]{}, 145));
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject obj) {
        SplashWebMonitorInfo splashWebMonitorInfo = (SplashWebMonitorInfo) model;
        // The passed-in object is filled and returned when present; otherwise a new one is
        // created.
        JSONObject jSONObject = obj;
        if (obj == null) {
            jSONObject = new JSONObject();
        }
        // A string is skipped when it is null or empty, so a record whose event is "" writes no
        // event key.
        if (splashWebMonitorInfo.event != null
                && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 18), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 128), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null
                && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 233), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null
                && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 41), splashWebMonitorInfo.sceneId);
        }
        // durationMs is compared as a long, so any non-zero value, negative ones included, is
        // written.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 232), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 146), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }
}
