/*
 * Maps ABParams to and from JSON for the d_2 interface. The two public methods cast the generic
 * model to ABParams. They hand off to the private a, which reads each field from a JSON object,
 * and to the private b, which writes the fields back.
 */
package com.kwad.sdk.core.b.a;

import app.crypt.strings.codec.impl.StringCipher;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.ABParams;

import org.json.JSONObject;

public final class a_2 implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // A model that is not an ABParams throws ClassCastException here, and the same holds in b.
        a((ABParams) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((ABParams) jsonModel, json);
    }

    // A JSON null string is stored as an empty one.
    private static void a(ABParams params, JSONObject json) {
        // A null source leaves the params untouched instead of resetting their fields.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so an absent value reads as 0.
        params.videoBlackAreaClick = json.optInt(StringCipher.decode(new byte[]{}, 9));
        params.videoBlackAreaNewStyle = json.optInt(StringDecoder.decode(new byte[]{}, 142));
        params.drawActionBarTimes = json.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            params.drawActionBarTimes = "";
        }
        params.showVideoAtH5 = json.optInt(StringCipher.decode(new byte[]{}, 137));
        params.playableStyle = json.optInt(StringCipher.decode(new byte[]{}, 32));
    }

    // Only values other than zero or empty are written.
    private static JSONObject b(ABParams params, JSONObject json) {
        // A null target makes a new object, so the returned JSON is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // Zeros and empty strings are skipped. Writing and then reading back still gives 0 or ""
        // for those fields, because the reader defaults missing keys the same way.
        if (params.videoBlackAreaClick != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 222), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 107), params.videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 119), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 209), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 162), params.playableStyle);
        }
        return json;
    }
}
