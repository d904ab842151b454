/*
 * Maps an AppInfo model to and from a flat JSON object holding its name, package, version, version
 * code, size, md5, url, icon and description. The JsonParser methods only cast the model and hand
 * it to the private static fillFields for reading or buildJson for writing. Reading sets every
 * field from its key, using the opt* defaults when a key is missing. Writing adds only the fields
 * that differ from those defaults, so a zero or empty field leaves no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebDownloadHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel appInfo, JSONObject object) {
        // The model must be a non-null AppInfo, because any other JsonModel type fails this cast
        // with a ClassCastException.
        fillFields((AppInfo) appInfo, object);
    }

    @Override
    public final JSONObject toJson(JsonModel appInfo, JSONObject jsonObject) {
        return buildJson((AppInfo) appInfo, jsonObject);
    }

    private static void fillFields(AppInfo main, JSONObject jSONObject) {
        // A null source returns before any assignment, so the model keeps whatever values it
        // already had.
        if (jSONObject == null) {
            return;
        }
        main.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 10));
        // optString returns the text "null" for a JSON null value, and this check stores an empty
        // string instead. A real string value "null" is turned into an empty string as well.
        if (JSONObject.NULL.toString().equals(main.appName)) {
            main.appName = "";
        }
        main.pkgName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(main.pkgName)) {
            main.pkgName = "";
        }
        main.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(main.version)) {
            main.version = "";
        }
        // optInt and optLong give 0 when the key is absent or not numeric, so a missing version
        // code or size reads as 0.
        main.versionCode = jSONObject.optInt(StringCipher.decode(new byte[]{}, 117));
        main.appSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 63));
        main.md5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(main.md5)) {
            main.md5 = "";
        }
        main.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(main.url)) {
            main.url = "";
        }
        main.icon = jSONObject.optString(StringCipher.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(main.icon)) {
            main.icon = "";
        }
        main.description = jSONObject.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(main.description)) {
            main.description = "";
        }
    }

    private static JSONObject buildJson(AppInfo target, JSONObject result) {
        // With no target object a new one is created, so callers may pass null and use the return
        // value. Otherwise the keys are added to the caller's object, which is returned.
        if (result == null) {
            result = new JSONObject();
        }
        // Null and empty strings are both skipped, so an appName of "" writes no key.
        if (!(target.appName == null || target.appName.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 106), target.appName);
        }
        if (!(target.pkgName == null || target.pkgName.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 53), target.pkgName);
        }
        if (!(target.version == null || target.version.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 202), target.version);
        }
        // A version code or size of 0 counts as unset and is left out.
        if (target.versionCode != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 229), target.versionCode);
        }
        if (target.appSize != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 180), target.appSize);
        }
        if (!(target.md5 == null || target.md5.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 102), target.md5);
        }
        if (!(target.url == null || target.url.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 21), target.url);
        }
        if (!(target.icon == null || target.icon.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 167), target.icon);
        }
        if (!(target.description == null || target.description.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 113), target.description);
        }
        return result;
    }
}
