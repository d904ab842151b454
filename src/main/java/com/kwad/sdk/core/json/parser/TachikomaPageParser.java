/*
 * Serializes a TachikomaPageModel's url, title and fullScreen flag to JSON and reads them back,
 * with parse and serialize casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import org.json.JSONObject;

public final class TachikomaPageParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		TachikomaPageParser.readFields((TachikomaPageModel) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return TachikomaPageParser.writeFields((TachikomaPageModel) model, json);
	}

	private static void readFields(TachikomaPageModel instance, JSONObject json) {
		// A null json leaves the model unchanged; otherwise all three fields are overwritten, with
		// missing keys becoming "" or false.
		if (json == null) return;
		instance.url = json.optString(StringDecoder.decrypt2(new byte[] {}, 68));
		if (JSONObject.NULL.toString().equals(instance.url)) instance.url = "";
		instance.title = json.optString(StringDecoder.decrypt2(new byte[] {}, 38));
		if (JSONObject.NULL.toString().equals(instance.title)) instance.title = "";
		// optBoolean also accepts the strings "true" and "false" regardless of case; any other
		// value gives false.
		instance.fullScreen = json.optBoolean(StringDecoder.decrypt2(new byte[] {}, 160));
	}

	private static JSONObject writeFields(TachikomaPageModel instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		// Only non-empty strings and a true flag are written, so a model holding only defaults
		// adds no keys.
		if ((instance.url != null) && !(instance.url.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 49), instance.url);
		if ((instance.title != null) && !(instance.title.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 73), instance.title);
		if (instance.fullScreen != false) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 7), instance.fullScreen);
		return json;
	}
}
