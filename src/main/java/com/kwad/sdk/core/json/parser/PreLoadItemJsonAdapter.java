/*
 * Serializes a SplashPreloadManager.PreLoadItem, made of two long times, a preload id string and a
 * material type int, to and from JSON. fromJson and toJson cast the model and delegate to
 * readFields and writeFields. Reading turns missing numbers into 0 and a missing or null id into
 * an empty string, and writing skips exactly those default values, so a round trip through JSON
 * keeps the set of present keys unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.crypt.text.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLoadItemJsonAdapter implements JsonParser {
	@Override
	public final void fromJson(JsonModel model, JSONObject jsonObject) {
		readFields((SplashPreloadManager.PreLoadItem) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((SplashPreloadManager.PreLoadItem) model, jsonObject);
	}

	private static void readFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// Both times are copied as given, with 0 when the key is absent.
		preLoadItem.cacheTime = jsonObject.optLong(StringDecoder.decode(new byte[]{},221));
		preLoadItem.expiredTime = jsonObject.optLong(StringDecoder.decode(new byte[]{},124));
		// An explicit JSON null comes back from optString as the text of JSONObject.NULL, which
		// the next check turns into an empty string.
		preLoadItem.preloadId = jsonObject.optString(StringDecoder.decode(new byte[]{},78));
		if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
			preLoadItem.preloadId = "";
		}
		preLoadItem.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{},46));
	}

	private static JSONObject writeFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (preLoadItem.cacheTime != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},255), preLoadItem.cacheTime);
		}
		if (preLoadItem.expiredTime != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},228), preLoadItem.expiredTime);
		}
		// The id is left out when null or empty, which matches what readFields stores for an
		// absent key.
		if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},195), preLoadItem.preloadId);
		}
		if (preLoadItem.materialType != 0) {
			JsonUtils.putValue(jsonObject,app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},108), preLoadItem.materialType);
		}
		return jsonObject;
	}
}
