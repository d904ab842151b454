/*
 * Copies the two string fields of a StringPairConfigItem.StringPair to and from a JSONObject.
 * parseJson and toJson only cast the model and hand it to the private readFields and writeFields,
 * so any other JsonModel type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.StringPairConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class ConfigItemParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((StringPairConfigItem.StringPair) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((StringPairConfigItem.StringPair) model, json);
	}

	private static void readFields(StringPairConfigItem.StringPair pair, JSONObject json) {
		// With no source object the method returns at once, and the pair keeps whatever values it
		// already had.
		if (json == null) {
			return;
		}
		// optString turns a JSON null into the text "null"; store an empty string instead
		pair.first = json.optString(StringDecoder.decrypt2(new byte[0], 57));
		// The check compares text, so a real string value "null" is also replaced with an empty
		// string.
		if (JSONObject.NULL.toString().equals(pair.first)) {
			pair.first = "";
		}
		pair.second = json.optString(StringDecoder.decrypt2(new byte[0], 242));
		if (JSONObject.NULL.toString().equals(pair.second)) {
			pair.second = "";
		}
	}

	private static JSONObject writeFields(StringPairConfigItem.StringPair pair, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A field that is null or empty is left out, so a pair with both fields empty gives back
		// the input object unchanged, or a new empty one.
		if (pair.first != null && !pair.first.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 158), pair.first);
		}
		if (pair.second != null && !pair.second.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 172), pair.second);
		}
		return json;
	}
}
