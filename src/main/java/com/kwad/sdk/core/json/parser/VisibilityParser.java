/*
 * Converts the single visibility int of a VisibilityHandler.VisibilityInfo to and from JSON, with
 * parseJson and toJson casting the model and delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VisibilityParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((VisibilityHandler.VisibilityInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((VisibilityHandler.VisibilityInfo) model, json);
	}

	private static void readFields(VisibilityHandler.VisibilityInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt turns a missing or non-numeric value into 0.
		info.visibility = json.optInt(StringDecoder.decrypt2(new byte[0], 49));
	}

	private static JSONObject writeFields(VisibilityHandler.VisibilityInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A visibility of 0 is not written, so the object is left without this key.
		if (info.visibility != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 161), info.visibility);
		}
		return json;
	}
}
