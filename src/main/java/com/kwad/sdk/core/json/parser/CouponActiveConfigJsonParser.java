/*
 * Maps an SdkConfigData.CouponActiveConfig to and from JSON. Integer and string fields are copied
 * directly. Its three nested models, two TemplateConfig and one ActivityInfo, parse themselves
 * through their own parseJson and are written back through JsonUtils.putModel. The JsonParser
 * methods cast the JsonModel and forward it to private static helpers. Every key comes from a
 * decode call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringCipher;

import org.json.JSONObject;

public final class CouponActiveConfigJsonParser
        implements JsonParser
{
    private static void fromJson(SdkConfigData.CouponActiveConfig object, JSONObject json)
    {
        // A null json returns before anything is assigned, so the nested models keep whatever
        // instances they already held.
        if (json == null)
            return;
        object.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 115));
        object.title = json.optString(StringCipher.decode(new byte[]{}, 230));
        // optString returns the text "null" when a key holds JSON null. Comparing with
        // JSONObject.NULL.toString() turns that into an empty string, the same value optString
        // gives for a missing key.
        if (JSONObject.NULL.toString().equals(object.title))
            object.title = "";
        object.secondTitle = json.optString(StringCipher.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(object.secondTitle))
            object.secondTitle = "";
        object.bottomTitle = json.optString(StringDecoder.decode(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(object.bottomTitle))
            object.bottomTitle = "";
        object.videoThreshold = json.optInt(StringCipher.decode(new byte[]{}, 147));
        object.videoSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 150));
        // Each nested model is replaced with a new instance even when its sub-object is absent. In
        // that case optJSONObject yields null, and what happens next is up to that model's
        // parseJson.
        object.couponOpenConfig = new TemplateConfig();
        object.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 234)));
        object.couponInfoConfig = new TemplateConfig();
        object.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 3)));
        object.activityInfo = new ActivityInfo();
        object.activityInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 104)));
    }

    private static JSONObject toJson(SdkConfigData.CouponActiveConfig object, JSONObject json)
    {
        // The caller's JSONObject is reused when given, so fields can be merged into an existing
        // object.
        if (json == null)
            json = new JSONObject();
        // Integers equal to 0 and strings that are null or empty are skipped. Parsing the result
        // therefore gives 0 or "" back for those fields.
        if (object.popUpShowTimeSeconds != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 74), object.popUpShowTimeSeconds);
        if (object.title != null && !object.title.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 13), object.title);
        if (object.secondTitle != null && !object.secondTitle.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 128), object.secondTitle);
        if (object.bottomTitle != null && !object.bottomTitle.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), object.bottomTitle);
        if (object.videoThreshold != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), object.videoThreshold);
        if (object.videoSeconds != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), object.videoSeconds);
        // Unlike the scalar fields, the nested models are handed to putModel without any check.
        // Any handling of a null model is left to JsonUtils.
        JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 112), object.couponOpenConfig);
        JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 155), object.couponInfoConfig);
        JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 131), object.activityInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // The cast fails with ClassCastException for any model other than CouponActiveConfig.
        fromJson((SdkConfigData.CouponActiveConfig) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((SdkConfigData.CouponActiveConfig) object, json);
    }
}
