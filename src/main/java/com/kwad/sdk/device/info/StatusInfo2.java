/*
 * Carries three integer status codes as a JSON model. Instances are built with all three codes
 * through the constructor, or come from DeviceInfoHolder via getStatus, which returns null when
 * the config service has status info switched off. parseJson copies the codes from a JSONObject,
 * using -1 for any missing key, and toJson writes them into a fresh object.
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

public final class StatusInfo2 extends BaseJsonModel implements JsonModel {
    public int statusCodeA;
    public int statusCodeB;
    public int statusCodeC;

    public StatusInfo2(int statusCodeA, int statusCodeB, int statusCodeC) {
        this.statusCodeA = statusCodeA;
        this.statusCodeB = statusCodeB;
        this.statusCodeC = statusCodeC;
    }

    /**
     * Static and synchronized, so callers on different threads take turns on the class lock;
     * because a disabled config yields null, every caller has to handle a null return.
     */
    public synchronized static StatusInfo2 getStatus() {
        if (!ServiceProvider.get(AppConfigService.class).isStatusInfoEnabled()) {
            return null;
        }
        return DeviceInfoHolder.getStatusInfo();
    }

    private static void applyJson(StatusInfo2 statusInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        // Example: a JSON object with only the first key, set to 3, leaves statusCodeA at 3 and
        // both other codes at -1.
        statusInfo2.statusCodeA = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 38), -1);
        statusInfo2.statusCodeB = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 79), -1);
        statusInfo2.statusCodeC = json.optInt(StringDecoder.decrypt(new byte[]{}, 112), -1);
    }

    private static JSONObject fillJson(StatusInfo2 statusInfo2, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 51), statusInfo2.statusCodeA);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 84), statusInfo2.statusCodeB);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 234), statusInfo2.statusCodeC);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        applyJson(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        return fillJson(this, new JSONObject());
    }
}
