/*
 * Maps an ApkPackageInfo to and from a JSONObject: parse copies six string fields, two int fields
 * and one boolean out of the object, and serialize writes them back. Both public methods only cast
 * the model and hand off to a private static helper, so passing any other JsonModel type fails
 * with a ClassCastException. Each key is produced by a StringCipher.decrypt or
 * StringDecoder.decrypt2 call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import org.json.JSONObject;

public final class AppPackageParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		AppPackageParser.readFields((ApkPackageInfo) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return AppPackageParser.writeFields((ApkPackageInfo) model, json);
	}

	/**
	 * Leaves the instance untouched when json is null; otherwise every listed field is
	 * overwritten, so a key absent from json resets that field to its default ("" for strings, 0
	 * for ints, false for the boolean) instead of keeping the old value.
	 */
	private static void readFields(ApkPackageInfo instance, JSONObject json) {
		if (json == null) return;
		instance.packageName = json.optString(StringCipher.decrypt(new byte[] {}, 223));
		// A JSON null read through optString comes back as the text "null"; this comparison turns
		// it into "" so null and missing look the same to callers.
		if (JSONObject.NULL.toString().equals(instance.packageName)) instance.packageName = "";
		instance.appName = json.optString(StringCipher.decrypt(new byte[] {}, 177));
		if (JSONObject.NULL.toString().equals(instance.appName)) instance.appName = "";
		instance.iconUrl = json.optString(StringDecoder.decrypt2(new byte[] {}, 136));
		if (JSONObject.NULL.toString().equals(instance.iconUrl)) instance.iconUrl = "";
		instance.packageUrl = json.optString(StringCipher.decrypt(new byte[] {}, 201));
		if (JSONObject.NULL.toString().equals(instance.packageUrl)) instance.packageUrl = "";
		instance.version = json.optString(StringDecoder.decrypt2(new byte[] {}, 251));
		if (JSONObject.NULL.toString().equals(instance.version)) instance.version = "";
		instance.signature = json.optString(StringCipher.decrypt(new byte[] {}, 254));
		if (JSONObject.NULL.toString().equals(instance.signature)) instance.signature = "";
		// optInt yields 0 when the key is missing or not numeric, and optBoolean below yields
		// false in the same cases.
		instance.loadType = json.optInt(StringDecoder.decrypt2(new byte[] {}, 79));
		instance.packageType = json.optInt(StringDecoder.decrypt2(new byte[] {}, 15));
		instance.silentInstall = json.optBoolean(StringCipher.decrypt(new byte[] {}, 24));
	}

	/**
	 * Writes into the given object, or a new one when json is null, and returns it. Fields at
	 * their default (null or empty string, 0, false) are skipped, so readFields on the output
	 * restores the same defaults; for example loadType 0 produces no key and reads back as 0.
	 */
	private static JSONObject writeFields(ApkPackageInfo instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		if ((instance.packageName != null) && !(instance.packageName.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 79), instance.packageName);
		if ((instance.appName != null) && !(instance.appName.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 249), instance.appName);
		if ((instance.iconUrl != null) && !(instance.iconUrl.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 119), instance.iconUrl);
		if ((instance.packageUrl != null) && !(instance.packageUrl.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 183), instance.packageUrl);
		if ((instance.version != null) && !(instance.version.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 184), instance.version);
		if ((instance.signature != null) && !(instance.signature.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 13), instance.signature);
		if (instance.loadType != 0) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 70), instance.loadType);
		if (instance.packageType != 0) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 11), instance.packageType);
		if (instance.silentInstall != false) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 125), instance.silentInstall);
		return json;
	}
}
