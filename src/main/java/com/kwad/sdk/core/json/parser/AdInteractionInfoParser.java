/*
 * Copies an ad's interaction settings between an AdMatrixInfo.AdInteractionInfo model and a
 * JSONObject, in both directions. fillFromJson and toJson cast the generic JsonModel and hand off
 * to the two private static helpers. Parsing reads scalar fields straight from the object and
 * gives four nested sections (shake, rotate, slide, action bar) their own fresh model objects to
 * fill. Serializing leaves out two fields when they hold their zero or false value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoding.StringDecoder;

import org.json.JSONObject;

import strings.runtime.decoding.secondary.impl.SecondaryStringDecoder;

public final class AdInteractionInfoParser implements JsonParser {
    /**
     * Throws ClassCastException if given any model other than AdMatrixInfo.AdInteractionInfo;
     * toJson below has the same rule.
     */
    @Override
    public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adInteractionInfo, JSONObject jSONObject) {
        return buildInteractionJson((AdMatrixInfo.AdInteractionInfo) adInteractionInfo, jSONObject);
    }

    /**
     * A null jSONObject leaves every field of the model as it was. A missing key gives 0 or false,
     * unless a default is passed to the opt call.
     */
    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adInteractionInfo.interactiveStyle = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 125));
            // The fallback is a decoded string turned into a number at run time, so a non-numeric
            // decoded value throws NumberFormatException even when the key is present.
            adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 116), new Integer(SecondaryStringDecoder.decode(new byte[]{}, 57)).intValue());
            adInteractionInfo.isMediaDisable = jSONObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 25));
            adInteractionInfo.switchDefaultTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 249), new Long(SecondaryStringDecoder.decode(new byte[]{}, 165)).longValue());
            // Each nested info object is newly created and assigned before it parses its section,
            // so any earlier instance is dropped. The sub-model's parseJson receives null when
            // that section is absent.
            AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo = shakeInfo;
            shakeInfo.parseJson(jSONObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 132)));
            AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo = rotateInfo;
            rotateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 52)));
            AdMatrixInfo.SplashSlideInfo splashSlideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo = splashSlideInfo;
            splashSlideInfo.parseJson(jSONObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 151)));
            AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo = splashActionBarInfo;
            splashActionBarInfo.parseJson(jSONObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 39)));
            // The default comes from a decoded string, as with the other defaults, and follows the
            // same NumberFormatException rule.
            adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 206), new Long(StringDecoder.decode(new byte[]{}, 57)).longValue());
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object.
     */
    private static JSONObject buildInteractionJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero style is left out, and reading the key back with optInt gives 0 anyway, so the
        // value is kept.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 169), adInteractionInfo.interactiveStyle);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 98), adInteractionInfo.isMediaDisable);
        }
        // Fields that have a parse default are always written, so their real values, including 0,
        // replace that default when read back.
        JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 108), adInteractionInfo.switchDefaultTime);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 188), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 151), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 245), adInteractionInfo.slideInfo);
        JsonUtils.putModel(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 86), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 153), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }
}
