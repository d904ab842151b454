/*
 * Maps a banner ad setting model, AdInfo.AdBannerInfo, to and from a JSONObject. The JsonParser
 * methods cast the generic model and pass it to static helpers that read or write two int fields
 * and one boolean. A null input to parsing leaves the model untouched, and serialization writes
 * only non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class AdBannerInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((AdInfo.AdBannerInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((AdInfo.AdBannerInfo) model, jSONObject);
    }

    private static void parseInto(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 and optBoolean gives false for a missing or unconvertible value, so an
        // object that lacks these keys resets the fields.
        adBannerInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 246));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 199));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 145));
    }

    private static JSONObject toJsonObject(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and false are left out. For example, videoSoundType 0, videoAutoPlayType 2 and
        // isSupportCarousel false produce an object with just one key, the one for the auto-play
        // type.
        if (adBannerInfo.videoSoundType != 0) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 169), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 248), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), adBannerInfo.isSupportCarousel);
        }
        return jSONObject;
    }
}
