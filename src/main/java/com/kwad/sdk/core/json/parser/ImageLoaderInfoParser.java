/*
 * Reads and writes the three counters and the duration of an ImageLoaderInfo as JSON numbers.
 * Reading takes each key with optInt or optDouble, and writing puts only values that differ from
 * zero. With a null JSONObject, reading does nothing and writing starts a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((ImageLoaderInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((ImageLoaderInfo) model, json);
	}

	private static void readFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt gives 0 for a missing or non-numeric count.
		imageLoaderInfo.totalCount = json.optInt(StringDecoder.decrypt2(new byte[0], 45));
		imageLoaderInfo.failedCount = json.optInt(StringDecryptor.decrypt(new byte[0], 188));
		imageLoaderInfo.successCount = json.optInt(StringDecoder.decrypt2(new byte[0], 62));
		// optDouble gives NaN, not 0, for a missing or non-numeric duration.
		imageLoaderInfo.duration = json.optDouble(StringDecoder.decrypt2(new byte[0], 211));
	}

	private static JSONObject writeFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (imageLoaderInfo.totalCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 192), imageLoaderInfo.totalCount);
		}
		if (imageLoaderInfo.failedCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 88), imageLoaderInfo.failedCount);
		}
		if (imageLoaderInfo.successCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 9), imageLoaderInfo.successCount);
		}
		// A NaN duration compares unequal to 0.0, so it is passed to putValue rather than skipped.
		if (imageLoaderInfo.duration != 0.0d) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 204), imageLoaderInfo.duration);
		}
		return json;
	}
}
