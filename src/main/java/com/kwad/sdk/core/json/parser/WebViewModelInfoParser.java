/*
 * Converts a WebViewInfo to and from JSON for the JsonParser interface: parse fills url, title,
 * scene and pageId, and serialize writes them into the given object or a new one. Each JSON key is
 * produced by a StringCipher or StringDecoder call at the point of use. Both entry points cast the
 * model to WebViewInfo, so passing any other JsonModel throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import org.json.JSONObject;

public final class WebViewModelInfoParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		WebViewModelInfoParser.readFields((WebViewInfo) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return WebViewModelInfoParser.writeFields((WebViewInfo) model, json);
	}

	private static void readFields(WebViewInfo instance, JSONObject json) {
		// A null object leaves the model unchanged.
		if (json == null) return;
		instance.url = json.optString(StringCipher.decrypt(new byte[] {}, 154));
		// optString gives "" for a missing key but the text "null" for a JSON null; this turns the
		// latter into "" as well.
		if (JSONObject.NULL.toString().equals(instance.url)) instance.url = "";
		instance.title = json.optString(StringCipher.decrypt(new byte[] {}, 235));
		if (JSONObject.NULL.toString().equals(instance.title)) instance.title = "";
		// optInt gives 0 when the key is missing or the value is not a number.
		instance.scene = json.optInt(StringDecoder.decrypt2(new byte[] {}, 164));
		instance.pageId = json.optString(StringCipher.decrypt(new byte[] {}, 0));
		if (JSONObject.NULL.toString().equals(instance.pageId)) instance.pageId = "";
	}

	private static JSONObject writeFields(WebViewInfo instance, JSONObject json) {
		// A null target gets a fresh object, so the result is never null.
		if (json == null) json = new JSONObject();

		// Null and empty strings and a zero scene are left out, so the output holds only fields
		// that carry a value.
		if ((instance.url != null) && !(instance.url.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 154), instance.url);
		if ((instance.title != null) && !(instance.title.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 35), instance.title);
		if (instance.scene != 0) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 23), instance.scene);
		if ((instance.pageId != null) && !(instance.pageId.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 127), instance.pageId);
		return json;
	}
}
