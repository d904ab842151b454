/*
 * Maps an AdBaseInfo model to and from a JSONObject: fromJson and toJson cast the generic
 * JsonModel to AdBaseInfo and hand it to the private readFields and writeFields helpers. Every
 * JSON key is produced at run time by a StringDecoder.decode call, not written as a literal.
 * Reading leaves the model untouched when the JSON object is null, while writing creates a fresh
 * JSONObject when none is passed in and returns whichever object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.crypt.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdBaseInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBaseInfoJsonAdapter implements JsonParser {
	@Override
	public final void fromJson(JsonModel model, JSONObject jsonObject) {
		// The cast throws ClassCastException when the caller passes a model of any other type.
		readFields((AdBaseInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((AdBaseInfo) model, jsonObject);
	}

	private static void readFields(AdBaseInfo adBaseInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A missing key yields 0 from optLong and optInt and false from optBoolean, the same
		// values that writeFields leaves out.
		adBaseInfo.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{},5));
		adBaseInfo.adNum = jsonObject.optInt(app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},127));
		adBaseInfo.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},116));
		// The fallback for a missing timeout is parsed from a decoded string, so a string that is
		// not a valid long would throw NumberFormatException here.
		adBaseInfo.timeout = jsonObject.optLong(StringDecoder.decode(new byte[]{},8), new Long(StringDecoder.decode(new byte[]{},224)).longValue());
		adBaseInfo.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{},34));
		adBaseInfo.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{},167), new Integer(StringDecoder.decode(new byte[]{},25)).intValue());
	}

	private static JSONObject writeFields(AdBaseInfo adBaseInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero and false fields are skipped, so a default value produces no key, whereas timeout
		// and retryCount below are written every time.
		if (adBaseInfo.posId != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},184), adBaseInfo.posId);
		}
		if (adBaseInfo.adNum != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},168), adBaseInfo.adNum);
		}
		if (adBaseInfo.enabled) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},81), adBaseInfo.enabled);
		}
		JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},21), adBaseInfo.timeout);
		if (adBaseInfo.adStyle != 0) {
			JsonUtils.putValue(jsonObject,app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},179), adBaseInfo.adStyle);
		}
		JsonUtils.putValue(jsonObject,app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},30), adBaseInfo.retryCount);
		return jsonObject;
	}
}
