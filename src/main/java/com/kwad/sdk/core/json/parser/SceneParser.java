/*
 * Converts a SceneModel to and from JSON: a scene id string plus a list of ApkPackageInfo entries,
 * each read by its own parseJson. parse and serialize cast the model and delegate to private
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.ApkPackageInfo;
import com.kwad.sdk.download.model.SceneModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		SceneParser.readFields((SceneModel) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return SceneParser.writeFields((SceneModel) model, json);
	}

	private static void readFields(SceneModel instance, JSONObject json) {
		if (json == null) return;
		instance.sceneId = json.optString(StringDecoder.decrypt2(new byte[] {}, 186));
		if (JSONObject.NULL.toString().equals(instance.sceneId)) instance.sceneId = "";
		// The list is always replaced, so a missing array leaves an empty list; each array element
		// becomes one ApkPackageInfo, and a non-object element hands parseJson a null.
		instance.apkPackages = new ArrayList();
		JSONArray apkPackagesList = json.optJSONArray(StringCipher.decrypt(new byte[] {}, 34));
		if (apkPackagesList != null) {
			for(int i = 0; i < apkPackagesList.length(); i++) {
				ApkPackageInfo result = new ApkPackageInfo();
				result.parseJson(apkPackagesList.optJSONObject(i));
				instance.apkPackages.add(result);
			}
		}
	}

	private static JSONObject writeFields(SceneModel instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		if ((instance.sceneId != null) && !(instance.sceneId.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 112), instance.sceneId);
		// apkPackages is handed to JsonUtils.putValue whether empty or not, unlike sceneId.
		JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 205), instance.apkPackages);
		return json;
	}
}
