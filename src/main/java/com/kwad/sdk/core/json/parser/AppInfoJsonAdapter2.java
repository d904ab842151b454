/*
 * Copies the app, SDK, device and screen fields of AppInfoParams between the model and a
 * JSONObject, with fromJson and toJson casting the JsonModel and delegating to readFields and
 * writeFields. Reading fills each field from optString or optInt and turns a string equal to the
 * text of JSONObject.NULL into an empty string, so a JSON null never survives as the word null.
 * Writing omits each null or empty string and each zero int, so a default field leaves no key in
 * the output. Keys come from decode calls on two StringDecoder classes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.table.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonAdapter2 implements JsonParser {
	@Override
	public final void fromJson(JsonModel model, JSONObject jsonObject) {
		readFields((AppInfoParams) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((AppInfoParams) model, jsonObject);
	}

	private static void readFields(AppInfoParams appInfoParams, JSONObject jsonObject) {
		// A null object leaves every field at its prior value instead of resetting it to a
		// default.
		if (jsonObject == null) {
			return;
		}
		// optString returns an empty string for a missing key, and for an explicit JSON null it
		// returns the text of JSONObject.NULL, which the check below maps back to empty; the same
		// pattern repeats for every string field.
		appInfoParams.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{},8));
		if (JSONObject.NULL.toString().equals(appInfoParams.sdkVersion)) {
			appInfoParams.sdkVersion = "";
		}
		// optInt gives 0 for a missing key or a value that cannot be read as a number, and the
		// other int fields follow the same rule.
		appInfoParams.sdkVersionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{},173));
		appInfoParams.sdkApiVersion = jsonObject.optString(com.crypt.text.StringDecoder.decode(new byte[]{},201));
		if (JSONObject.NULL.toString().equals(appInfoParams.sdkApiVersion)) {
			appInfoParams.sdkApiVersion = "";
		}
		appInfoParams.sdkApiVersionCode = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},236));
		appInfoParams.sdkType = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},22));
		appInfoParams.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{},105));
		if (JSONObject.NULL.toString().equals(appInfoParams.appVersion)) {
			appInfoParams.appVersion = "";
		}
		appInfoParams.appName = jsonObject.optString(StringDecoder.decode(new byte[]{},138));
		if (JSONObject.NULL.toString().equals(appInfoParams.appName)) {
			appInfoParams.appName = "";
		}
		appInfoParams.appId = jsonObject.optString(com.crypt.text.StringDecoder.decode(new byte[]{},9));
		if (JSONObject.NULL.toString().equals(appInfoParams.appId)) {
			appInfoParams.appId = "";
		}
		appInfoParams.globalId = jsonObject.optString(StringDecoder.decode(new byte[]{},24));
		if (JSONObject.NULL.toString().equals(appInfoParams.globalId)) {
			appInfoParams.globalId = "";
		}
		appInfoParams.deviceId = jsonObject.optString(StringDecoder.decode(new byte[]{},153));
		if (JSONObject.NULL.toString().equals(appInfoParams.deviceId)) {
			appInfoParams.deviceId = "";
		}
		appInfoParams.model = jsonObject.optString(StringDecoder.decode(new byte[]{},223));
		if (JSONObject.NULL.toString().equals(appInfoParams.model)) {
			appInfoParams.model = "";
		}
		appInfoParams.deviceBrand = jsonObject.optString(com.crypt.text.StringDecoder.decode(new byte[]{},7));
		if (JSONObject.NULL.toString().equals(appInfoParams.deviceBrand)) {
			appInfoParams.deviceBrand = "";
		}
		appInfoParams.osType = jsonObject.optInt(StringDecoder.decode(new byte[]{},224));
		appInfoParams.systemVersion = jsonObject.optString(StringDecoder.decode(new byte[]{},224));
		if (JSONObject.NULL.toString().equals(appInfoParams.systemVersion)) {
			appInfoParams.systemVersion = "";
		}
		appInfoParams.osApi = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},22));
		appInfoParams.language = jsonObject.optString(com.crypt.text.StringDecoder.decode(new byte[]{},169));
		if (JSONObject.NULL.toString().equals(appInfoParams.language)) {
			appInfoParams.language = "";
		}
		appInfoParams.locale = jsonObject.optString(StringDecoder.decode(new byte[]{},233));
		if (JSONObject.NULL.toString().equals(appInfoParams.locale)) {
			appInfoParams.locale = "";
		}
		// Screen, status bar and title bar sizes are plain ints that default to 0 when absent, and
		// writeFields treats 0 as unset.
		appInfoParams.screenWidth = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},92));
		appInfoParams.screenHeight = jsonObject.optInt(StringDecoder.decode(new byte[]{},29));
		appInfoParams.statusBarHeight = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},75));
		appInfoParams.titleBarHeight = jsonObject.optInt(com.crypt.text.StringDecoder.decode(new byte[]{},132));
	}

	private static JSONObject writeFields(AppInfoParams appInfoParams, JSONObject jsonObject) {
		// Passing an existing object lets the caller add these keys to JSON that already holds
		// other entries, and the same object is returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Strings need both checks: a null would fail on equals, and an empty string is what
		// readFields stores for a missing or null key, so skipping it keeps a read-then-write
		// round trip from adding empty entries.
		if (appInfoParams.sdkVersion != null && !appInfoParams.sdkVersion.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},38), appInfoParams.sdkVersion);
		}
		// Ints are skipped at zero, which also drops a real zero value; reading such output back
		// still gives 0 because optInt defaults to 0, so the round trip is unchanged.
		if (appInfoParams.sdkVersionCode != 0) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},88), appInfoParams.sdkVersionCode);
		}
		if (appInfoParams.sdkApiVersion != null && !appInfoParams.sdkApiVersion.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},84), appInfoParams.sdkApiVersion);
		}
		if (appInfoParams.sdkApiVersionCode != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},219), appInfoParams.sdkApiVersionCode);
		}
		if (appInfoParams.sdkType != 0) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},50), appInfoParams.sdkType);
		}
		if (appInfoParams.appVersion != null && !appInfoParams.appVersion.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},109), appInfoParams.appVersion);
		}
		if (appInfoParams.appName != null && !appInfoParams.appName.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},182), appInfoParams.appName);
		}
		if (appInfoParams.appId != null && !appInfoParams.appId.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},203), appInfoParams.appId);
		}
		if (appInfoParams.globalId != null && !appInfoParams.globalId.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},150), appInfoParams.globalId);
		}
		if (appInfoParams.deviceId != null && !appInfoParams.deviceId.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},234), appInfoParams.deviceId);
		}
		if (appInfoParams.model != null && !appInfoParams.model.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},6), appInfoParams.model);
		}
		if (appInfoParams.deviceBrand != null && !appInfoParams.deviceBrand.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},1), appInfoParams.deviceBrand);
		}
		// osType and osApi follow the same zero-skipping rule as the other int fields.
		if (appInfoParams.osType != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},12), appInfoParams.osType);
		}
		if (appInfoParams.systemVersion != null && !appInfoParams.systemVersion.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},20), appInfoParams.systemVersion);
		}
		if (appInfoParams.osApi != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},42), appInfoParams.osApi);
		}
		if (appInfoParams.language != null && !appInfoParams.language.equals("")) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},255), appInfoParams.language);
		}
		if (appInfoParams.locale != null && !appInfoParams.locale.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},130), appInfoParams.locale);
		}
		if (appInfoParams.screenWidth != 0) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},54), appInfoParams.screenWidth);
		}
		if (appInfoParams.screenHeight != 0) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},109), appInfoParams.screenHeight);
		}
		if (appInfoParams.statusBarHeight != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},16), appInfoParams.statusBarHeight);
		}
		if (appInfoParams.titleBarHeight != 0) {
			JsonUtils.putValue(jsonObject,com.crypt.text.StringDecoder.decode(new byte[]{},128), appInfoParams.titleBarHeight);
		}
		// The returned object holds only the keys whose fields were set, possibly none.
		return jsonObject;
	}
}
