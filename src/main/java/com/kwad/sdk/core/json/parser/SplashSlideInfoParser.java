/*
 * Maps an AdMatrixInfo.SplashSlideInfo, which holds a title, a subtitle, two int settings (style
 * and convertDistance) and a nested DownloadTexts, to and from JSON. parseJson reads the scalar
 * fields, then builds a fresh DownloadTexts and lets it parse its own sub-object. toJson writes
 * only the non-default scalars and always passes downloadTexts to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        AdMatrixInfo.SplashSlideInfo str = (AdMatrixInfo.SplashSlideInfo) obj;
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key but the text "null" for a JSON null.
        // The comparison below turns an explicit null into the same empty string.
        str.title = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(str.title)) {
            str.title = "";
        }
        str.subtitle = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(str.subtitle)) {
            str.subtitle = "";
        }
        // style and convertDistance fall back to 0 when their keys are absent or their values are
        // non-numeric.
        str.style = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 114));
        str.convertDistance = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 56));
        AdMatrixInfo.SplashSlideInfo splashSlideInfoVar = str;
        // Each parse replaces downloadTexts with a new instance. Its parseJson receives null when
        // the key is absent or its value is not an object.
        AdMatrixInfo.DownloadTexts tempDownloadTexts = new AdMatrixInfo.DownloadTexts();
        str.downloadTexts = tempDownloadTexts;
        splashSlideInfoVar.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decrypt(new byte[]{}, 207)));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        AdMatrixInfo.SplashSlideInfo splashSlideInfo = (AdMatrixInfo.SplashSlideInfo) obj;
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, matching the empty string that parseJson stores
        // for a missing or null title.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 12), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 250), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 232), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 203), splashSlideInfo.convertDistance);
        }
        JsonUtils.putJsonModel(jSONObject,
                StringDecoder.decrypt(new byte[]{}, 14),
                splashSlideInfo.downloadTexts);
        return jSONObject;
    }
}
