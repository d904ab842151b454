/*
 * Converts an AdProductInfo, a product card with text fields, a coupon list and a nested spike
 * record, to and from a JSONObject. parseJson and toJson cast the model and delegate to the
 * private static readProductInfo and writeProductInfo. Nested values are handled by their own
 * models: each coupon element goes to CouponInfo.parseJson and the spike object goes to
 * SpikeInfo.parseJson. When writing, the list and the spike model are passed to JsonUtils. Every
 * text field follows one rule: it is read as a string with "null" mapped to empty, and written
 * only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import obfuscation.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdProductInfo} as JSON, including its coupon list and spike info.
 */
public final class AdProductInfoJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        readProductInfo((AdProductInfo) instance, json);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
        return writeProductInfo((AdProductInfo) instance, json);
    }

    private static void readProductInfo(AdProductInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each text field uses the same pattern: optString yields "" for a missing key, and the
        // check that follows also turns a value reading as "null" into "".
        instance.icon = json.optString(StringCipher.decrypt(new byte[] {},188));
        if (JSONObject.NULL.toString().equals(instance.icon)) {
            instance.icon = "";
        }
        instance.name = json.optString(StringDecoder.decode(new byte[] {},19));
        if (JSONObject.NULL.toString().equals(instance.name)) {
            instance.name = "";
        }
        instance.price = json.optString(StringDecoder.decode(new byte[] {},189));
        if (JSONObject.NULL.toString().equals(instance.price)) {
            instance.price = "";
        }
        instance.originPrice = json.optString(StringCipher.decrypt(new byte[] {},82));
        if (JSONObject.NULL.toString().equals(instance.originPrice)) {
            instance.originPrice = "";
        }
        // The list is replaced with a new empty ArrayList before the array is read, so a missing
        // or non-array key leaves an empty list rather than null or earlier content.
        instance.couponList = new ArrayList();
        JSONArray couponListArray = json.optJSONArray(StringCipher.decrypt(new byte[] {},112));
        if (couponListArray != null) {
            // One CouponInfo is added per array slot. optJSONObject gives null for a slot that is
            // not an object, and that coupon is still added, so a three-slot array yields three
            // entries.
            for (int i = 0; i < couponListArray.length(); i++) {
                CouponInfo coupon = new CouponInfo();
                coupon.parseJson(couponListArray.optJSONObject(i));
                instance.couponList.add(coupon);
            }
        }
        instance.volume = json.optString(StringCipher.decrypt(new byte[] {},45));
        if (JSONObject.NULL.toString().equals(instance.volume)) {
            instance.volume = "";
        }
        instance.rating = json.optString(StringCipher.decrypt(new byte[] {},114));
        if (JSONObject.NULL.toString().equals(instance.rating)) {
            instance.rating = "";
        }
        // A new SpikeInfo is created on every read, even when the key is absent and optJSONObject
        // passes null to its parseJson.
        instance.seckillInfo = new AdProductInfo.SpikeInfo();
        instance.seckillInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[] {},149)));
    }

    private static JSONObject writeProductInfo(AdProductInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Blank text fields are skipped, so the JSON carries only set values; on reading they come
        // back as "" anyway.
        if (instance.icon != null && !instance.icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},234), instance.icon);
        }
        if (instance.name != null && !instance.name.equals("")) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},122), instance.name);
        }
        if (instance.price != null && !instance.price.equals("")) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},130), instance.price);
        }
        if (instance.originPrice != null && !instance.originPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},35), instance.originPrice);
        }
        // The coupon list is written without a null or empty check, unlike the text fields around
        // it.
        JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},183), instance.couponList);
        if (instance.volume != null && !instance.volume.equals("")) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},203), instance.volume);
        }
        if (instance.rating != null && !instance.rating.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},244), instance.rating);
        }
        // The spike model is also passed on unconditionally, and the object returned may be one
        // created at the top of this method.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[] {},241), instance.seckillInfo);
        return json;
    }
}
