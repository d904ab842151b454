/*
 * Records seven device setting flags as a JSON model, each stored as a tri-state int. The
 * constructor starts every flag at 0 and fills only flagFive itself, from a secure system setting.
 * Every other flag except flagFour is set through a public boolean setter, and all setters go
 * through toFlagValue. parseJson and toJson carry all seven ints to and from a JSONObject via the
 * private applyJson and fillJson helpers, then run the base class hooks.
 */
package com.kwad.sdk.device.info;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.decoder.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.decoding.secondary.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class SystemSettingsInfo extends BaseJsonModel implements JsonModel {
    public int flagOne;
    public int flagTwo;
    public int flagThree;
    public int flagFour;
    public int flagFive;
    public int flagSix;
    public int flagSeven;

    /**
     * The explicit zeroing keeps every flag at the unset value when context is null or the
     * settings lookup fails.
     */
    public SystemSettingsInfo(Context context) {
        flagOne = 0;
        flagTwo = 0;
        flagThree = 0;
        flagFour = 0;
        flagFive = 0;
        flagSix = 0;
        flagSeven = 0;
        if (context != null) {
            try {
                // The lookup defaults to 0 when the setting is absent, and any value above 0 maps
                // to 1. So a setting of 1 gives flagFive 1, while 0, a negative value or a missing
                // setting gives 2. Any Throwable is swallowed and leaves flagFive at 0.
                setFlagFive(Settings.Secure.getInt(context.getContentResolver(), SecondaryStringDecoder.decrypt2(new byte[]{}, 53), 0) > 0);
            } catch (Throwable e) {
            }
        }
    }

    private void applyJson(SystemSettingsInfo systemSettingsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt without a fallback returns 0 for a missing key, so absent flags come back as
        // unset rather than as false.
        systemSettingsInfo.flagOne = json.optInt(StringDecoder.decrypt(new byte[]{}, 76));
        systemSettingsInfo.flagTwo = json.optInt(StringDecoder.decrypt(new byte[]{}, 112));
        systemSettingsInfo.flagThree = json.optInt(StringDecoder.decrypt(new byte[]{}, 89));
        systemSettingsInfo.flagFour = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 138));
        systemSettingsInfo.flagFive = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 236));
        systemSettingsInfo.flagSix = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 94));
        systemSettingsInfo.flagSeven = json.optInt(SecondaryStringDecoder.decrypt2(new byte[]{}, 84));
        super.afterParseJson(json);
    }

    private static JSONObject fillJson(SystemSettingsInfo systemSettingsInfo, JSONObject json) {
        // Each flag goes out as its raw tri-state int, so a reader sees 0, 1 or 2, never a
        // boolean.
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 70), systemSettingsInfo.flagOne);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 51), systemSettingsInfo.flagTwo);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 109), systemSettingsInfo.flagThree);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 146), systemSettingsInfo.flagFour);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 179), systemSettingsInfo.flagFive);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 171), systemSettingsInfo.flagSix);
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 104), systemSettingsInfo.flagSeven);
        return json;
    }

    /**
     * Private, so flagFive is written only by the constructor and by parseJson.
     */
    private void setFlagFive(boolean enabled) {
        flagFive = toFlagValue(enabled);
    }

    public final void setFlagOne(boolean enabled) {
        flagOne = toFlagValue(enabled);
    }

    public final void setFlagTwo(boolean enabled) {
        flagTwo = toFlagValue(enabled);
    }

    public final void setFlagThree(boolean enabled) {
        flagThree = toFlagValue(enabled);
    }

    public final void setFlagSix(boolean enabled) {
        flagSix = toFlagValue(enabled);
    }

    public final void setFlagSeven(boolean enabled) {
        flagSeven = toFlagValue(enabled);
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

    // 1 for true, 2 for false; 0 stays "not set"
    private static int toFlagValue(boolean enabled) {
        return enabled ? 1 : 2;
    }
}
