/*
 * Copies an AnrReason's tag, short message and long message to and from a JSONObject. Reading
 * turns a JSON null into "", and writing leaves out any null or empty string, so an empty field
 * reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser<AnrReason> {
    @Override
    public final void fillFromJson(AnrReason anrReason, JSONObject jSONObject) {
        // A null source leaves the current message fields unchanged.
        if (jSONObject == null) {
            return;
        }
        anrReason.mTag = jSONObject.optString(StringCipher.decrypt2(new byte[0], 8));
        // optString gives "null" for a JSON null value. Each check like this one turns that into
        // "".
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jSONObject.optString(StringCipher.decrypt2(new byte[0], 34));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jSONObject.optString(StringCipher.decrypt2(new byte[0], 8));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    @Override
    public final JSONObject buildJson(AnrReason anrReason, JSONObject jSONObject) {
        // A null target makes this method create and return a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty or null message is not written. For example, a null mLongMsg leaves no key
        // behind and reads back as "".
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 65), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 170), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 219), anrReason.mLongMsg);
        }
        return jSONObject;
    }
}
