/*
 * Moves the single packageName string of a PackageNameHandler.PackageNameInfo between the object
 * and JSON. parseJson reads it with optString and maps a missing key to an empty string. toJson
 * writes it only when it is non-empty, and both methods cast the model and delegate to private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.PackageNameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((PackageNameHandler.PackageNameInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((PackageNameHandler.PackageNameInfo) model, json);
	}

	private static void readFields(PackageNameHandler.PackageNameInfo info, JSONObject json) {
		// With no source object the existing packageName is kept.
		if (json == null) {
			return;
		}
		// optString turns a JSON null into the text "null"; store an empty string instead
		info.packageName = json.optString(StringDecoder.decrypt2(new byte[0], 87));
		if (JSONObject.NULL.toString().equals(info.packageName)) {
			info.packageName = "";
		}
	}

	private static JSONObject writeFields(PackageNameHandler.PackageNameInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// An empty or null packageName adds nothing, so the result can be an empty object.
		if (info.packageName != null && !info.packageName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 98), info.packageName);
		}
		return json;
	}
}
