/*
 * Message envelope exchanged with the web page, carrying a type, a data string and a callback id.
 * parseJson reads all three and returns early on null, leaving the fields unchanged. toJson writes
 * the same three values back out through JsonUtils.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewData implements JsonModel {

    @Override

    public final void parseJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string rather than null for a missing key, so after a
        // non-null parse all three fields are non-null.
        type = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 162));
        data = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 216));
        callbackId = jsonObject.optString(StringDecoder.decrypt2(new byte[]{},
                254));
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, com.crypt.text.StringDecoder.decrypt(new byte[]{}, 44), type);
        JsonUtils.putValue(json, com.crypt.text.StringDecoder.decrypt(new byte[]{}, 108), data);
        JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 84),
                callbackId);
        return json;
    }

    public String callbackId;
    public String data;
    public String type;
}
