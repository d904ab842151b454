/*
 * Copies a TkPageInfo's pageType int and isPreload flag from a JSONObject and back, leaving 0 and
 * false out of the output.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TkPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        TkPageInfo obj = (TkPageInfo) object;
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric pageType reads as 0, and a missing or non-boolean isPreload
        // reads as false; these are the same values toJson declines to write.
        obj.pageType = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 89));
        obj.isPreload = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, 88));
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        TkPageInfo object2 = (TkPageInfo) object;
        JSONObject jSONObject = jsonObject;
        if (jsonObject == null) {
            jSONObject = new JSONObject();
        }
        if (object2.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 223), object2.pageType);
        }
        // isPreload is written only when true, so a false flag adds no key to the caller's object.
        if (object2.isPreload) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 139), object2.isPreload);
        }
        return jSONObject;
    }
}
