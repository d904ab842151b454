/*
 * Copies the four integer settings of an AdInfo.ComplianceInfo between the model and a JSONObject.
 * The public JsonParser methods cast the generic JsonModel and pass it to private static helpers.
 * parseJson fills an existing object in place. toJson writes into the supplied JSONObject, or into
 * a new one when none is given. Each key is produced by a decode call where it is used, not taken
 * from a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringCipher;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser
        implements JsonParser
{
    /**
     * A null json returns at once and leaves every field as it was. Otherwise optInt stores 0 for
     * a key that is missing or not numeric, so absent settings read as 0.
     */
    private static void fromJson(AdInfo.ComplianceInfo object, JSONObject json)
    {
        if (json == null)
            return;
        object.materialJumpType = json.optInt(StringCipher.decode(new byte[]{}, 233));
        object.actionBarType = json.optInt(StringDecoder.decode(new byte[]{}, 16));
        object.describeBarType = json.optInt(StringCipher.decode(new byte[]{}, 218));
        object.titleBarTextSwitch = json.optInt(StringCipher.decode(new byte[]{}, 232));
    }

    private static JSONObject toJson(AdInfo.ComplianceInfo object, JSONObject json)
    {
        // A null target is replaced with a fresh JSONObject, so callers can pass null and use the
        // return value.
        if (json == null)
            json = new JSONObject();
        // Fields equal to 0 are left out, so a 0 value and an absent key give the same output, and
        // both parse back as 0. For example, materialJumpType 3 is written and 0 is not.
        if (object.materialJumpType != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 186), object.materialJumpType);
        if (object.actionBarType != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 152), object.actionBarType);
        if (object.describeBarType != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), object.describeBarType);
        if (object.titleBarTextSwitch != 0)
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 174), object.titleBarTextSwitch);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // The cast throws ClassCastException if this parser is given any other JsonModel type.
        fromJson((AdInfo.ComplianceInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((AdInfo.ComplianceInfo) object, json);
    }
}
