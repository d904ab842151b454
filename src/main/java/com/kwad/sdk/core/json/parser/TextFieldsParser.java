/*
 * Serializes the four text fields of an HttpResponseNestedInfo to and from JSON, applying the same
 * rule to each field. Reading stores optString's result and turns both a missing key and a JSON
 * null into an empty string. Writing adds a field only when it is non-null and non-empty. The
 * model must be an HttpResponseNestedInfo, because parseJson and toJson cast it before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.http.model.HttpResponseNestedInfo;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class TextFieldsParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((HttpResponseNestedInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((HttpResponseNestedInfo) model, json);
	}

	private static void readFields(HttpResponseNestedInfo info, JSONObject json) {
		// A null source returns early, and all four fields keep their prior values.
		if (json == null) {
			return;
		}
		// optString turns a JSON null into the text "null"; store an empty string instead
		info.primaryValue = json.optString(StringDecryptor.decrypt(new byte[0], 78));
		if (JSONObject.NULL.toString().equals(info.primaryValue)) {
			info.primaryValue = "";
		}
		// Each field is read on its own, so a missing key does not stop the others from being
		// read.
		info.secondaryValue = json.optString(StringDecryptor.decrypt(new byte[0], 127));
		if (JSONObject.NULL.toString().equals(info.secondaryValue)) {
			info.secondaryValue = "";
		}
		info.tertiaryValue = json.optString(StringDecryptor.decrypt(new byte[0], 33));
		if (JSONObject.NULL.toString().equals(info.tertiaryValue)) {
			info.tertiaryValue = "";
		}
		// optString converts a value that is not a string to text, so true is stored as "true".
		info.quaternaryValue = json.optString(StringDecoder.decrypt2(new byte[0], 13));
		if (JSONObject.NULL.toString().equals(info.quaternaryValue)) {
			info.quaternaryValue = "";
		}
	}

	private static JSONObject writeFields(HttpResponseNestedInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// For example, an empty primaryValue with secondaryValue "x" produces an object that holds
		// only the secondary key.
		if (info.primaryValue != null && !info.primaryValue.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 2), info.primaryValue);
		}
		if (info.secondaryValue != null && !info.secondaryValue.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 213), info.secondaryValue);
		}
		if (info.tertiaryValue != null && !info.tertiaryValue.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 80), info.tertiaryValue);
		}
		if (info.quaternaryValue != null && !info.quaternaryValue.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 132), info.quaternaryValue);
		}
		// A null json argument yields a new object; otherwise the caller's object is filled in and
		// returned.
		return json;
	}
}
