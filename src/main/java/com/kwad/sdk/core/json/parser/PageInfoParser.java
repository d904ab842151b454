/*
 * Maps the single integer pageType of a PageInfo to and from JSON through two private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		PageInfoParser.readFields((PageInfo) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return PageInfoParser.writeFields((PageInfo) model, json);
	}

	private static void readFields(PageInfo instance, JSONObject json) {
		if (json == null) return;
		// A missing or non-numeric value gives 0.
		instance.pageType = json.optInt(StringDecoder.decrypt2(new byte[] {}, 96));
	}

	private static JSONObject writeFields(PageInfo instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		// 0 is left out of the output, matching the 0 that readFields yields for an absent key.
		if (instance.pageType != 0) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 207), instance.pageType);
		return json;
	}
}
