/*
 * Copies the single integer value of a WebViewFragment between the model and JSON. The JsonParser
 * methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.WebViewFragment;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringCipher;

import org.json.JSONObject;

public final class WebViewFragmentJsonParser
        implements JsonParser
{
    private static void fromJson(WebViewFragment object, JSONObject json)
    {
        if (json == null)
            return;
        // optInt gives 0 when the key is missing or its value is not numeric.
        object.value = json.optInt(StringDecoder.decode(new byte[]{}, 56));
    }

    private static JSONObject toJson(WebViewFragment object, JSONObject json)
    {
        // A null json is replaced by a new object, so the return value is always non-null.
        if (json == null)
            json = new JSONObject();
        // A value of 0 is not written. Reading the output back still yields 0, because optInt
        // defaults to 0.
        if (object.value != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 238), object.value);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // A model of any other type fails the cast with ClassCastException.
        fromJson((WebViewFragment) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((WebViewFragment) object, json);
    }
}
