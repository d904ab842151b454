/*
 * Converts an AdMatrixInfo.PreLandingPageTKInfo, which carries only preLandingPageShowType, to and
 * from JSON through the same cast-and-delegate pair of helpers as the other adapters.
 */
package com.kwad.sdk.core.json.parser;

import com.crypt.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLandingPageTKInfoJsonAdapter implements JsonParser {
	@Override
	public final void fromJson(JsonModel model, JSONObject jsonObject) {
		readFields((AdMatrixInfo.PreLandingPageTKInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((AdMatrixInfo.PreLandingPageTKInfo) model, jsonObject);
	}

	private static void readFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// When the key is missing, the default comes from parsing a decoded string with Integer,
		// so a non-numeric result would throw NumberFormatException.
		preLandingPageTKInfo.preLandingPageShowType = jsonObject.optInt(app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},229), new Integer(StringDecoder.decode(new byte[]{87},139)).intValue());
	}

	private static JSONObject writeFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Written every time, unlike zero-skipping fields, so a zero show type still appears in
		// the output.
		JsonUtils.putValue(jsonObject,app.crypt.strings.codec.table.StringDecoder.decode(new byte[]{},218), preLandingPageTKInfo.preLandingPageShowType);
		return jsonObject;
	}
}
