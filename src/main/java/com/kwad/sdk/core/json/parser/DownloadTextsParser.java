/*
 * Reads and writes the three text labels of a DownloadTexts through a JSONObject. parseJson and
 * toJson cast the model and pass it to private static helpers, so a wrong model type fails the
 * cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class DownloadTextsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DownloadTexts) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DownloadTexts) jsonModel, jsonObject);
    }

    /**
     * With a null object the labels keep their current values. Absent keys read as "" through
     * optString.
     */
    private static void readFields(DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 102));
        // A value whose text equals the string form of JSONObject.NULL, "null", is turned into "".
        // This makes a null entry and a missing one end in the same state, and the two checks
        // below do the same.
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Null and empty labels
     * are skipped, so a DownloadTexts with only openAppLabel set writes a single key.
     */
    private static JSONObject writeFields(DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 213), downloadTexts.adActionDescription);
        }
        if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 139), downloadTexts.installAppLabel);
        }
        if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 187), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }
}
