/*
 * Maps the app name and package name of an AppDownloadHandler.AppInfo to and from a JSONObject.
 * parseJson and toJson only cast the model and hand it to the two private helpers, which read or
 * write the same two string fields. Reading leaves the model untouched when the JSON is null.
 * Writing skips null or empty strings, so an empty field is written as a missing key and is read
 * back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonAdapter implements JsonParser {
    private static void parseAppInfo(AppDownloadHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives empty text for a missing key, and text equal to "null" (what
        // JSONObject.NULL prints) is also turned into empty, so neither field ends up holding that
        // word.
        appInfo.appName = json.optString(StringDecoder.decrypt2(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.packageName = json.optString(TextDecoder.decode(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
    }

    /**
     * Fills the given object, or a fresh one when it is null, and returns it, so the two keys can
     * be added to an existing payload.
     */
    private static JSONObject toAppInfoJson(AppDownloadHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 91), appInfo.appName);
        }
        String packageName = appInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 211), appInfo.packageName);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other model type is passed in.
        parseAppInfo((AppDownloadHandler.AppInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAppInfoJson((AppDownloadHandler.AppInfo) jsonModel, json);
    }
}
