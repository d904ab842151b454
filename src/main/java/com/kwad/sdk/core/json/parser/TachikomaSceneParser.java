/*
 * Maps the integer scene field of a TachikomaSceneModel to and from JSON through two private
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSceneParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		TachikomaSceneParser.readFields((TachikomaSceneModel) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return TachikomaSceneParser.writeFields((TachikomaSceneModel) model, json);
	}

	private static void readFields(TachikomaSceneModel instance, JSONObject json) {
		if (json == null) return;
		// Absent or non-numeric values read as 0; a null json returns early, keeping the current
		// scene.
		instance.scene = json.optInt(StringDecoder.decrypt2(new byte[] {}, 48));
	}

	private static JSONObject writeFields(TachikomaSceneModel instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		// A scene of 0 adds nothing, and the passed-in object (or a new one if json was null) is
		// returned.
		if (instance.scene != 0) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 129), instance.scene);
		return json;
	}
}
