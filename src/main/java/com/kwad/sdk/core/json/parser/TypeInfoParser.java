/*
 * Copies the type and subType ints of a TypeInfoHandler.TypeInfo between the object and JSON.
 * Reading uses optInt, so missing keys become 0, and writing skips any field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.TypeInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class TypeInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((TypeInfoHandler.TypeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((TypeInfoHandler.TypeInfo) model, json);
	}

	private static void readFields(TypeInfoHandler.TypeInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		// When json is non-null, both fields are overwritten even if their keys are absent, so a
		// missing type resets it to 0.
		info.type = json.optInt(StringDecryptor.decrypt(new byte[0], 11));
		info.subType = json.optInt(StringDecryptor.decrypt(new byte[0], 181));
	}

	private static JSONObject writeFields(TypeInfoHandler.TypeInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// For example, type 2 with subType 0 writes only one key.
		if (info.type != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 135), info.type);
		}
		if (info.subType != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 11), info.subType);
		}
		return json;
	}
}
