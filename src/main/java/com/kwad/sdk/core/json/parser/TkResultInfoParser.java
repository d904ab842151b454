/*
 * Serialises the status, errorCode and errorMsg of an ErrorResultHandler.ErrorResult to and from
 * JSON, with 0 and the empty string as the unset values. parseJson overwrites all three fields
 * from a non-null object. toJson adds only the non-default ones to the caller's object or to a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.components.core.webview.tachikoma.bridge.ErrorResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TkResultInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(
            JsonModel obj, JSONObject json) {
        // A null json returns before any field is touched, so the result keeps whatever values it
        // already held.
        ErrorResultHandler.ErrorResult errResultdata =
                (ErrorResultHandler.ErrorResult) obj;
        if (json == null) {
            return;
        }
        errResultdata.status = json.optInt(StringDecoder.decrypt(new byte[]{}, 95));
        errResultdata.errorCode = json.optInt(StringCipher.decrypt(new byte[]{}, 197));
        errResultdata.errorMsg = json.optString(StringCipher.decrypt(new byte[]{}, 219));
        // optString yields "null" for an explicit JSON null; storing "" makes that case match a
        // missing key.
        if (JSONObject.NULL.toString().equals(errResultdata.errorMsg)) {
            errResultdata.errorMsg = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        ErrorResultHandler.ErrorResult
                errResultdata = (ErrorResultHandler.ErrorResult) obj;
        JSONObject jSONObject = json;
        if (json == null) {
            jSONObject = new JSONObject();
        }
        if (errResultdata.status != 0) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decrypt(new byte[]{}, 59),
                    errResultdata.status);
        }
        // A status of 0 and an errorCode of 0 are both dropped, so a result with only errorMsg set
        // writes just one key.
        if (errResultdata.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 167), errResultdata.errorCode);
        }
        if (errResultdata.errorMsg != null && !errResultdata.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 103), errResultdata.errorMsg);
        }
        return jSONObject;
    }
}
