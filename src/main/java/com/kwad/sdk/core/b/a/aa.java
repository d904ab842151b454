/*
 * Maps AdLabelImpl to and from JSON for the d_2 interface. The public a and b cast the generic
 * model and delegate to two private methods. The private a fills two int fields, five string
 * fields and one long from the JSON. The private b writes the non-default ones into a given or new
 * object.
 */
package com.kwad.sdk.core.b.a;

import app.crypt.strings.codec.impl.StringCipher;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.internal.api.AdLabelImpl;

import org.json.JSONObject;

public final class aa implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an AdLabelImpl; b casts the same way.
        a((AdLabelImpl) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdLabelImpl) jsonModel, json);
    }

    // A JSON null string is stored as an empty one.
    private static void a(AdLabelImpl adLabelImpl, JSONObject json) {
        // With no JSON, the label keeps every current value, including any set before this call.
        if (json == null) {
            return;
        }
        adLabelImpl.thirdAge = json.optInt(StringCipher.decode(new byte[]{}, 175));
        adLabelImpl.thirdGender = json.optInt(StringCipher.decode(new byte[]{}, 26));
        // optString returns "" for a missing key. A key set to JSON null comes back as the text
        // "null", which the next check turns into "".
        adLabelImpl.thirdInterest = json.optString(StringCipher.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = json.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = json.optString(StringCipher.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = json.optString(StringCipher.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = json.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // optLong gives 0 when the key is missing, which matches the zero check that b uses to
        // skip this field.
        adLabelImpl.cpmBidFloor = json.optLong(StringDecoder.decode(new byte[]{}, 162));
    }

    // Only values other than zero or empty are written.
    private static JSONObject b(AdLabelImpl adLabelImpl, JSONObject json) {
        // Callers may pass an existing object to merge into; any keys already there that this
        // method skips are kept as they were.
        if (json == null) {
            json = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 205), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 103), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // Both null and "" count as empty, so neither one adds a key; the same test guards the
        // other four strings.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 54), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 171), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 101), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 244), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 74), adLabelImpl.channel);
        }
        // cpmBidFloor is a long, and a value of 0 is treated as unset and omitted.
        if (adLabelImpl.cpmBidFloor != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 168), adLabelImpl.cpmBidFloor);
        }
        return json;
    }
}
