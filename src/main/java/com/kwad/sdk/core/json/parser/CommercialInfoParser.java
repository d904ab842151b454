/*
 * Copies four text fields of a CommercialInfo between the model and a JSONObject, in both
 * directions. The public JsonParser methods cast the generic model and hand off to private static
 * helpers, so passing any other JsonModel type fails with ClassCastException. Reading turns
 * missing values and JSON null into empty strings. Writing leaves out every empty or null field,
 * so those fields read back as empty strings again.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.decoder.runtime.internal.util.ByteStringDecoder;

public final class CommercialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((CommercialInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((CommercialInfo) model, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model's fields as they were; they are not
     * reset.
     */
    private static void parseJson(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for an absent key. A JSON null comes back as the text "null", which
        // the next check turns into "". A real string value "null" is turned into "" as well.
        commercialInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(commercialInfo.title)) {
            commercialInfo.title = "";
        }
        commercialInfo.description = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(commercialInfo.description)) {
            commercialInfo.description = "";
        }
        commercialInfo.buttonText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(commercialInfo.buttonText)) {
            commercialInfo.buttonText = "";
        }
        commercialInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
            commercialInfo.url = "";
        }
    }

    /**
     * When the caller passes an object, the fields are written into it and its existing keys stay;
     * otherwise a new one is started. Either way the same object is returned.
     */
    private static JSONObject toJson(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A skipped field has no key in the output at all; for example, a title of "" adds
        // nothing.
        if (commercialInfo.title != null && !commercialInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53), commercialInfo.title);
        }
        if (commercialInfo.description != null && !commercialInfo.description.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 184), commercialInfo.description);
        }
        if (commercialInfo.buttonText != null && !commercialInfo.buttonText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), commercialInfo.buttonText);
        }
        if (commercialInfo.url != null && !commercialInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 92), commercialInfo.url);
        }
        return jSONObject;
    }
}
