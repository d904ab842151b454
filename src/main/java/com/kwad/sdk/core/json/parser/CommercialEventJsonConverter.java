/*
 * Converts a CommercialEvent to and from a JSONObject holding status, error code, URL, error
 * message and extra info. parseJson fills the fields with opt reads, so missing keys give 0 or "".
 * toJson writes only nonzero ints and non-empty strings, either into the passed object or into a
 * new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.guard.StringDecoder;
import com.kwad.sdk.commercial.report.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        parseCommercialEvent((CommercialEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toCommercialEventJson((CommercialEvent) jsonModel, json);
    }

    private static void parseCommercialEvent(CommercialEvent commercialEvent, JSONObject json) {
        // A null object leaves the event's fields untouched.
        if (json == null) {
            return;
        }
        commercialEvent.status = json.optInt(StringDecoder.decode(new byte[]{}, 118));
        commercialEvent.errorCode = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 155));
        // A JSON null under the url key reads back as "null" from optString, so it is reset to ""
        // here.
        commercialEvent.url = json.optString(StringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(commercialEvent.url)) {
            commercialEvent.url = "";
        }
        commercialEvent.errorMsg = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(commercialEvent.errorMsg)) {
            commercialEvent.errorMsg = "";
        }
        commercialEvent.extraInfo = json.optString(StringDecoder.decode(new byte[]{}, 253));
        // Inverted check: when extraInfo is anything but "null" the method returns, and otherwise
        // it falls through and clears the field.
        if (!JSONObject.NULL.toString().equals(commercialEvent.extraInfo)) {
            return;
        }
        commercialEvent.extraInfo = "";
    }

    private static JSONObject toCommercialEventJson(CommercialEvent commercialEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status or errorCode of 0 is omitted, so a reader of the output cannot tell it from a
        // missing key.
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 173), commercialEvent.status);
        }
        if (commercialEvent.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), commercialEvent.errorCode);
        }
        String url = commercialEvent.url;
        // Null and empty strings are both skipped, so the "" left by the reader is never written
        // back.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 223), commercialEvent.url);
        }
        String errorMsg = commercialEvent.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 241), commercialEvent.errorMsg);
        }
        String extraInfo = commercialEvent.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), commercialEvent.extraInfo);
        }
        return json;
    }
}
