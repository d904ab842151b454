/*
 * Converts an ActionResult to and from JSON through the JsonParser interface, casting the generic
 * model before passing it to a private helper. Both directions touch only resultCode, so nothing
 * else on the model is read or changed.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.ActionResultHandler.ActionResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class ActionResultParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readResultCode((ActionResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeResultCode((ActionResult) model, json);
    }

    /**
     * Writes into the caller's object when one is given, else into a new one. A zero code is left
     * out, and reading a missing key with optInt also gives 0, so a zero code still reads back as
     * 0.
     */
    private static JSONObject writeResultCode(ActionResult actionResult, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (actionResult.resultCode != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},33), actionResult.resultCode);
        }
        return object;
    }

    private static void readResultCode(ActionResult actionResult, JSONObject json) {
        if (json == null) {
            return;
        }
        actionResult.resultCode = json.optInt(StringDecoder.decrypt2(new byte[]{},26));
    }
}
