/*
 * Reads and writes the single playableOrientation int of AdInfo.PlayableStyleInfo, with fromJson
 * and toJson casting the JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.table.StringDecoder;

import org.json.JSONObject;

public final class PlayableStyleInfoJsonAdapter implements JsonParser {
	@Override
	public final void fromJson(JsonModel model, JSONObject jsonObject) {
		readFields((AdInfo.PlayableStyleInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((AdInfo.PlayableStyleInfo) model, jsonObject);
	}

	private static void readFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A missing key or a non-numeric value yields 0.
		playableStyleInfo.playableOrientation = jsonObject.optInt(StringDecoder.decode(new byte[]{},137));
	}

	private static JSONObject writeFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero is treated as unset and not written, so an object read from JSON without the key
		// writes back without it too.
		if (playableStyleInfo.playableOrientation != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},158), playableStyleInfo.playableOrientation);
		}
		return jsonObject;
	}
}
