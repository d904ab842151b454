/*
 * Serialises a WebViewAction, a url and an extra string plus two integer codes, to and from JSON.
 * The JsonParser methods cast the model and forward it to private static helpers. Strings are
 * normalised to empty on read and skipped when empty on write. Integers are skipped when 0.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.WebViewAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringCipher;

import org.json.JSONObject;

public final class WebViewActionJsonParser
        implements JsonParser
{
    private static void fromJson(WebViewAction object, JSONObject json)
    {
        // A null json leaves all four fields unchanged.
        if (json == null)
            return;
        // optString yields "" for a missing url and "null" for JSON null. The check maps the
        // latter to "" so url is never the word null.
        object.url = json.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(object.url))
            object.url = "";
        // actionType and actionCode default to 0 when missing or not numeric.
        object.actionType = json.optInt(StringCipher.decode(new byte[]{}, 77));
        object.actionCode = json.optInt(StringDecoder.decode(new byte[]{}, 11));
        object.extra = json.optString(StringDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(object.extra))
            object.extra = "";
    }

    private static JSONObject toJson(WebViewAction object, JSONObject json)
    {
        // Reuses the caller's object when given, otherwise starts a new one.
        if (json == null)
            json = new JSONObject();
        // Empty or null strings and 0 codes are omitted. An action with only actionType 2
        // serialises to one entry.
        if (object.url != null && !object.url.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 242), object.url);
        if (object.actionType != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 25), object.actionType);
        if (object.actionCode != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 169), object.actionCode);
        if (object.extra != null && !object.extra.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 167), object.extra);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // Throws ClassCastException unless the model is a WebViewAction.
        fromJson((WebViewAction) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((WebViewAction) object, json);
    }
}
