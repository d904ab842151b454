/*
 * Transfers two int settings of LiveStatusParams between the model and a JSONObject. fromJson uses
 * optInt, so an absent or non-numeric entry sets the field to 0 and overwrites whatever was there;
 * toJson emits each field only when it is non-zero. The public overrides cast the model and throw
 * ClassCastException for any other JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.livestatus.LiveStatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser {
    private static void fromJson(LiveStatusParams liveStatusParams, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStatusParams.showLiveStatus = json.optInt(StringDecoder.decode(new byte[0], 53));
        liveStatusParams.showLiveStyle = json.optInt(StringDecoder.decode(new byte[0], 155));
    }

    private static JSONObject toJson(LiveStatusParams liveStatusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own; a zero status does not suppress the style, so status 0
        // and style 2 write just the style entry.
        if (liveStatusParams.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 178), liveStatusParams.showLiveStatus);
        }
        if (liveStatusParams.showLiveStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 65), liveStatusParams.showLiveStyle);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((LiveStatusParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((LiveStatusParams) model, json);
    }
}
