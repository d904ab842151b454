/*
 * Models a screen's width and height as a JSON-serializable record, where -1 in either field means
 * the value is unknown. The static accessor checks the app config and otherwise returns whatever
 * DeviceInfoHolder holds. parseJson and toJson move the two fields in and out of a JSONObject
 * through private helpers, then run the base class hooks.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import com.decoder.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.DeviceInfoHolder;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.decoding.secondary.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class ScreenInfo extends BaseJsonModel implements JsonModel {
    public int widthValue = -1;
    public int heightValue = -1;

    /**
     * Returns null whenever the config service reports screen info as disabled, so callers must
     * null-check. Being static and synchronized, concurrent callers take turns on the class lock.
     */
    public synchronized static ScreenInfo getScreenInfo() {
        if (!ServiceProvider.get(AppConfigService.class).isScreenInfoEnabled()) {
            return null;
        }
        return DeviceInfoHolder.getScreenInfo();
    }

    private void applyJson(ScreenInfo screenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to -1, so a missing or non-numeric key keeps the unknown marker
        // instead of zero.
        screenInfo.widthValue = json.optInt(StringDecoder.decrypt(new byte[]{}, 59), -1);
        screenInfo.heightValue = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 1), -1);
        super.afterToJson(json);
    }

    private static JSONObject fillJson(ScreenInfo screenInfo, JSONObject json) {
        JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[]{}, 240), screenInfo.widthValue);
        JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[]{}, 221), screenInfo.heightValue);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        applyJson(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject fillJson = fillJson(this, new JSONObject());
        afterToJson(fillJson);
        return fillJson;
    }
}
