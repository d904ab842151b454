/*
 * Maps a download-request model with sixteen fields (three ints, ten strings, three booleans) to
 * and from JSON. parseFields reads every field, and a missing key gives 0, "" or false. buildJson
 * emits a key only when its field differs from those defaults, so a round trip keeps the
 * non-default values and restores the rest as defaults. Key names come from decoder calls at each
 * use rather than from shared constants, so reading and writing the same field go through separate
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class AppDownloadInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException when given a model of another type.
        parseFields((AppDownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AppDownloadInfo) jsonModel, jSONObject);
    }
    private static void parseFields(AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        // Null input returns early, leaving whatever values the model already held.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, for
        // example a non-numeric string.
        appDownloadInfo.type = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 210));
        appDownloadInfo.appName = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 173));
        // optString gives the text "null" for a JSON null. Each string field maps that text to ""
        // so callers see one empty value. This also blanks a field that really held the string
        // "null".
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appName)) {
            appDownloadInfo.appName = "";
        }
        appDownloadInfo.pkgName = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.pkgName)) {
            appDownloadInfo.pkgName = "";
        }
        appDownloadInfo.version = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.version)) {
            appDownloadInfo.version = "";
        }
        appDownloadInfo.versionCode = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 22));
        appDownloadInfo.fileSize = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 57));
        appDownloadInfo.md5 = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.md5)) {
            appDownloadInfo.md5 = "";
        }
        appDownloadInfo.url = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.url)) {
            appDownloadInfo.url = "";
        }
        appDownloadInfo.desc = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.desc)) {
            appDownloadInfo.desc = "";
        }
        appDownloadInfo.icon = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.icon)) {
            appDownloadInfo.icon = "";
        }
        appDownloadInfo.source = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.source)) {
            appDownloadInfo.source = "";
        }
        appDownloadInfo.appId = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appId)) {
            appDownloadInfo.appId = "";
        }
        appDownloadInfo.channel = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.channel)) {
            appDownloadInfo.channel = "";
        }
        // optBoolean yields false when the key is missing, which matches the write side omitting
        // false values.
        appDownloadInfo.needConfirm = jSONObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 208));
        appDownloadInfo.showToast = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 98));
        appDownloadInfo.autoInstall = jSONObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 76));
    }
    private static JSONObject buildJson(AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        // With a null target a new object is created and returned, so the caller must use the
        // result rather than the argument.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each int field is written only when non-zero; for example, versionCode 0 produces no key
        // and reads back as 0 through optInt.
        if (appDownloadInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 31), appDownloadInfo.type);
        }
        // Strings are written only when non-null and non-empty, so a null field is dropped and
        // parses back as "".
        if (appDownloadInfo.appName != null && !appDownloadInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 136), appDownloadInfo.appName);
        }
        if (appDownloadInfo.pkgName != null && !appDownloadInfo.pkgName.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 106), appDownloadInfo.pkgName);
        }
        if (appDownloadInfo.version != null && !appDownloadInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 37), appDownloadInfo.version);
        }
        if (appDownloadInfo.versionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 214), appDownloadInfo.versionCode);
        }
        if (appDownloadInfo.fileSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 251), appDownloadInfo.fileSize);
        }
        if (appDownloadInfo.md5 != null && !appDownloadInfo.md5.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 227), appDownloadInfo.md5);
        }
        if (appDownloadInfo.url != null && !appDownloadInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 101), appDownloadInfo.url);
        }
        if (appDownloadInfo.desc != null && !appDownloadInfo.desc.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 201), appDownloadInfo.desc);
        }
        if (appDownloadInfo.icon != null && !appDownloadInfo.icon.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 169), appDownloadInfo.icon);
        }
        if (appDownloadInfo.source != null && !appDownloadInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 60), appDownloadInfo.source);
        }
        if (appDownloadInfo.appId != null && !appDownloadInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 188), appDownloadInfo.appId);
        }
        if (appDownloadInfo.channel != null && !appDownloadInfo.channel.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 216), appDownloadInfo.channel);
        }
        // Booleans are written only when true, since a missing key already parses as false.
        if (appDownloadInfo.needConfirm) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 177), appDownloadInfo.needConfirm);
        }
        if (appDownloadInfo.showToast) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 136), appDownloadInfo.showToast);
        }
        if (appDownloadInfo.autoInstall) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 143), appDownloadInfo.autoInstall);
        }
        return jSONObject;
    }
}
