/*
 * Maps a HybridLoadMsg to and from a flat JSONObject of six strings and three ints. readFields
 * copies each key with optString or optInt, so a missing key gives an empty string or 0.
 * writeFields writes only the fields that are non-empty or non-zero. The two directions share no
 * state, and parseJson and toJson only cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((HybridLoadMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((HybridLoadMsg) model, json);
	}

	private static void readFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
		// Without a source object no field is touched, so earlier values stay in place.
		if (json == null) {
			return;
		}
		// optString turns a JSON null into the text "null"; store an empty string instead
		hybridLoadMsg.sceneId = json.optString(StringDecryptor.decrypt(new byte[0], 79));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
			hybridLoadMsg.sceneId = "";
		}
		hybridLoadMsg.h5Version = json.optString(StringDecryptor.decrypt(new byte[0], 43));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
			hybridLoadMsg.h5Version = "";
		}
		// optInt yields 0 for a missing key or a value that is not numeric, and it parses a
		// numeric string such as "3" to 3.
		hybridLoadMsg.loadType = json.optInt(StringDecryptor.decrypt(new byte[0], 191));
		hybridLoadMsg.state = json.optInt(StringDecoder.decrypt2(new byte[0], 25));
		// interval is read as text, not as a number, so a JSON number like 500 is stored as "500".
		hybridLoadMsg.interval = json.optString(StringDecoder.decrypt2(new byte[0], 50));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
			hybridLoadMsg.interval = "";
		}
		// failState follows the same optInt rule, so a missing key reads as 0, the same as an
		// explicit 0.
		hybridLoadMsg.failState = json.optInt(StringDecoder.decrypt2(new byte[0], 13));
		hybridLoadMsg.failReason = json.optString(StringDecoder.decrypt2(new byte[0], 64));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
			hybridLoadMsg.failReason = "";
		}
		hybridLoadMsg.url = json.optString(StringDecoder.decrypt2(new byte[0], 84));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
			hybridLoadMsg.url = "";
		}
		hybridLoadMsg.packageUrl = json.optString(StringDecryptor.decrypt(new byte[0], 162));
		if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
			hybridLoadMsg.packageUrl = "";
		}
	}

	private static JSONObject writeFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A string is written only when it is non-null and non-empty, so an empty sceneId read
		// from a missing key is left out again when writing.
		if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 234), hybridLoadMsg.sceneId);
		}
		if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 147), hybridLoadMsg.h5Version);
		}
		// An int is written only when it is non-zero, so a real 0 and an absent value both end up
		// omitted.
		if (hybridLoadMsg.loadType != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 236), hybridLoadMsg.loadType);
		}
		if (hybridLoadMsg.state != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 58), hybridLoadMsg.state);
		}
		if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 40), hybridLoadMsg.interval);
		}
		if (hybridLoadMsg.failState != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 193), hybridLoadMsg.failState);
		}
		if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 197), hybridLoadMsg.failReason);
		}
		if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 56), hybridLoadMsg.url);
		}
		if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 194), hybridLoadMsg.packageUrl);
		}
		// When json was non-null, the same instance comes back with these keys added and any keys
		// it already held kept.
		return json;
	}
}
