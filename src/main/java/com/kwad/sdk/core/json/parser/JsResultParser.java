/*
 * Reads and writes the status code and error message of a JsResultHandler.Result as JSON, with
 * parse and serialize casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import org.json.JSONObject;

public final class JsResultParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		JsResultParser.readFields((JsResultHandler.Result) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return JsResultParser.writeFields((JsResultHandler.Result) model, json);
	}

	private static void readFields(JsResultHandler.Result instance, JSONObject json) {
		if (json == null) return;
		// A missing or non-numeric status reads as 0, and a missing or JSON-null error message as
		// "".
		instance.status = json.optInt(StringCipher.decrypt(new byte[] {}, 228));
		instance.errorMsg = json.optString(StringCipher.decrypt(new byte[] {}, 194));
		if (JSONObject.NULL.toString().equals(instance.errorMsg)) instance.errorMsg = "";
	}

	private static JSONObject writeFields(JsResultHandler.Result instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		// A status of 0 is not written, so it reads back as 0 all the same.
		if (instance.status != 0) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 68), instance.status);
		if ((instance.errorMsg != null) && !(instance.errorMsg.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 167), instance.errorMsg);
		return json;
	}
}
