/*
 * Converts a PatchAdInfo model to and from a JSONObject for the JsonParser interface. The two
 * public overrides cast the generic JsonModel and pass it to private static helpers, which read or
 * write each field under a key built at call time by TextDecoder or StringDecoder. Reading fills
 * the given instance in place, turning absent or JSON-null strings into empty strings and absent
 * numbers into zero. Writing skips empty strings and zero numbers but always writes both close
 * flags, so the defaults line up when an object is written and then read back.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.text.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoJsonConverter implements JsonParser {

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type. With the argument now
        // typed as PatchAdInfo, the call resolves to the private static overload rather than back
        // to this method.
        parseFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type, and the typed argument
        // selects the private static overload.
        return toJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites every listed field of patchAdInfo, so a key missing from the JSON resets that
     * field to the default of optString, optLong or optInt rather than keeping its earlier value.
     */
    private static void parseFields(final AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {

        // A null object leaves the model exactly as it was.
        if (jSONObject == null) {
            return;
        }

        patchAdInfo.weakStyleIcon = jSONObject.optString(TextDecoder.decode(new byte[]{}, 107));
        // optString renders a JSON null value as the text "null", so that exact text is mapped to
        // an empty string. A real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }

        patchAdInfo.weakStyleTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }

        patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }

        patchAdInfo.weakStyleAdMark = jSONObject.optString(TextDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }

        // optLong gives 0 when the key is absent or the value cannot be read as a number. For
        // example, {"x":"abc"} under that key yields 0.
        patchAdInfo.weakStyleAppearTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 19));
        // The fallback for a missing or non-boolean value is a Boolean built from decoded text.
        // new Boolean(String) is true only when that text equals "true" ignoring case, and false
        // otherwise.
        patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 187), new Boolean(StringDecoder.decode(new byte[]{}, 42)));
        // optInt gives 0 when the key is absent, which toJson also treats as "not set".
        patchAdInfo.typePortrait = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 2));
        patchAdInfo.strongStyleCardUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }

        patchAdInfo.strongStyleAppearTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 163));
        patchAdInfo.strongStyleTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }

        patchAdInfo.strongStyleSubTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }

        patchAdInfo.strongStyleAdMark = jSONObject.optString(TextDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }

        // Same rule as the weak-style flag: the fallback is true only if the decoded text is
        // "true" in any case.
        patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 157), new Boolean(StringDecoder.decode(new byte[]{}, 108)));
        patchAdInfo.weakStyleShowTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 202));
        patchAdInfo.strongStyleShowTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 87));
    }

    /**
     * When the caller supplies an object, fields are added to it, so unrelated keys stay and
     * same-named keys are replaced. Otherwise a new object is created and returned.
     */
    private static JSONObject toJson(final AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {

        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Null and empty strings are left out rather than written as "". parseFields turns the
        // missing key back into "", so weakStyleIcon = "" writes nothing and reads back as "".
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 87), patchAdInfo.weakStyleIcon);
        }

        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 122), patchAdInfo.weakStyleTitle);
        }

        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 48), patchAdInfo.weakStyleDownloadingTitle);
        }

        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), patchAdInfo.weakStyleAdMark);
        }

        // A zero time is left out. On reading, optLong restores 0 for the missing key, so the
        // value survives the round trip.
        if (patchAdInfo.weakStyleAppearTime != 0L) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 61), patchAdInfo.weakStyleAppearTime);
        }

        // Booleans have no skipped value, so false is written explicitly instead of being replaced
        // by parseFields' fallback on the next read.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), patchAdInfo.typePortrait);
        }

        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 220), patchAdInfo.strongStyleCardUrl);
        }

        if (patchAdInfo.strongStyleAppearTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 120), patchAdInfo.strongStyleAppearTime);
        }

        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 135), patchAdInfo.strongStyleTitle);
        }

        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 81), patchAdInfo.strongStyleSubTitle);
        }

        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 92), patchAdInfo.strongStyleAdMark);
        }

        // Always written, for the same reason as the weak-style close flag.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0L) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 14), patchAdInfo.weakStyleShowTime);
        }

        if (patchAdInfo.strongStyleShowTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), patchAdInfo.strongStyleShowTime);
        }

        // The same instance that was passed in, or the new one, so callers can chain further
        // writes.
        return jSONObject;
    }
}
