/*
 * Converts an AdInfo.AdBaseInfo ad description between org.json objects and the model's fields, in
 * both directions. The two JsonParser entry points cast the generic JsonModel and hand off to two
 * static helpers. parseAdBaseInfo reads every field with org.json's opt accessors, so missing keys
 * fall back to zero, false, the empty string or a given default. toAdBaseJson writes the fields
 * back and leaves most default values out. Nested parts (image size, AB params, H5 config) get
 * fresh model objects on each parse, and every key name comes from a StringDecoder or StringCipher
 * decode call.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of parse and serialize calls; all the work
 * is in the two static helpers below.
 */
public final class AdBaseInfoParser implements JsonParser {

	/**
	 * Entry point for reading. The cast means data must be an AdInfo.AdBaseInfo, otherwise a
	 * ClassCastException is thrown before any field is touched. The fields are overwritten in
	 * place rather than a new model being returned.
	 */
	@Override
	public final void parseJson16(JsonModel data, JSONObject json) {
		parseAdBaseInfo((AdInfo.AdBaseInfo) data, json);
	}

	/**
	 * Entry point for writing, with the same cast rule as parseJson16. The given JSONObject may be
	 * null, in which case toAdBaseJson creates one and returns it.
	 */
	@Override
	public final JSONObject toJson(JsonModel data, JSONObject json) {
		return toAdBaseJson((AdInfo.AdBaseInfo) data, json);
	}

	/**
	 * Each field is read on its own with an opt accessor, so a missing key or a value of the wrong
	 * type does not throw; it leaves the field at zero, false or the empty string instead. Nested
	 * models and the image list are always created anew, so whatever info held there before is
	 * replaced.
	 */
	private static void parseAdBaseInfo(AdInfo.AdBaseInfo info, JSONObject json) {
		// With no JSON the model is left exactly as it was, not reset to defaults.
		if (json == null) {
			return;
		}

		// optLong and optInt also coerce numeric strings; a value that cannot be read as a number
		// yields 0, which toAdBaseJson treats as absent.
		info.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 203));
		info.adSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 161));

		// optString yields the text "null" for JSON null values; those are stored as empty strings
		info.liveStreamId = json.optString(StringCipher.decode(new byte[]{}, 94));
		// The comparison also catches a real string value spelled null, which then becomes empty
		// just like a JSON null or a missing key.
		if (JSONObject.NULL.toString().equals(info.liveStreamId)) {
			info.liveStreamId = "";
		}
		info.roiType = json.optInt(StringDecoder.decode(new byte[]{}, 249));
		info.liveDisplayWatchingCount = json.optLong(StringDecoder.decode(new byte[]{}, 6));
		info.universeLiveType = json.optInt(StringDecoder.decode(new byte[]{}, 113));
		info.viewCount = json.optLong(StringDecoder.decode(new byte[]{}, 106));
		info.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 10));
		if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
			info.sdkExtraData = "";
		}

		info.adDescription = json.optString(StringCipher.decode(new byte[]{}, 147));
		if (JSONObject.NULL.toString().equals(info.adDescription)) {
			info.adDescription = "";
		}

		info.installAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 254));
		if (JSONObject.NULL.toString().equals(info.installAppLabel)) {
			info.installAppLabel = "";
		}

		info.openAppLabel = json.optString(StringCipher.decode(new byte[]{}, 138));
		if (JSONObject.NULL.toString().equals(info.openAppLabel)) {
			info.openAppLabel = "";
		}

		info.adMarkIcon = json.optString(StringCipher.decode(new byte[]{}, 172));
		if (JSONObject.NULL.toString().equals(info.adMarkIcon)) {
			info.adMarkIcon = "";
		}
		info.adGrayMarkIcon = json.optString(StringCipher.decode(new byte[]{}, 233));
		if (JSONObject.NULL.toString().equals(info.adGrayMarkIcon)) {
			info.adGrayMarkIcon = "";
		}
		info.adSourceDescription = json.optString(StringDecoder.decode(new byte[]{}, 169));
		if (JSONObject.NULL.toString().equals(info.adSourceDescription)) {
			info.adSourceDescription = "";
		}
		info.adOperationType = json.optInt(StringCipher.decode(new byte[]{}, 143));
		info.adActionDescription = json.optString(StringCipher.decode(new byte[]{}, 81));
		if (JSONObject.NULL.toString().equals(info.adActionDescription)) {
			info.adActionDescription = "";
		}
		info.adActionBarColor = json.optString(StringDecoder.decode(new byte[]{}, 3));
		if (JSONObject.NULL.toString().equals(info.adActionBarColor)) {
			info.adActionBarColor = "";
		}
		info.adShowDuration = json.optInt(StringCipher.decode(new byte[]{}, 155));
		info.appName = json.optString(StringDecoder.decode(new byte[]{}, 83));
		if (JSONObject.NULL.toString().equals(info.appName)) {
			info.appName = "";
		}
		info.realAppName = json.optString(StringCipher.decode(new byte[]{}, 186));
		if (JSONObject.NULL.toString().equals(info.realAppName)) {
			info.realAppName = "";
		}
		info.appIconUrl = json.optString(StringCipher.decode(new byte[]{}, 74));
		if (JSONObject.NULL.toString().equals(info.appIconUrl)) {
			info.appIconUrl = "";
		}
		info.appPackageName = json.optString(StringCipher.decode(new byte[]{}, 16));
		if (JSONObject.NULL.toString().equals(info.appPackageName)) {
			info.appPackageName = "";
		}
		info.appScore = json.optInt(StringDecoder.decode(new byte[]{}, 69));
		info.appDownloadCountDesc = json.optString(StringCipher.decode(new byte[]{}, 6));
		if (JSONObject.NULL.toString().equals(info.appDownloadCountDesc)) {
			info.appDownloadCountDesc = "";
		}
		info.appCategory = json.optString(StringDecoder.decode(new byte[]{}, 233));
		if (JSONObject.NULL.toString().equals(info.appCategory)) {
			info.appCategory = "";
		}
		info.appVersion = json.optString(StringCipher.decode(new byte[]{}, 34));
		if (JSONObject.NULL.toString().equals(info.appVersion)) {
			info.appVersion = "";
		}
		info.corporationName = json.optString(StringDecoder.decode(new byte[]{}, 119));
		if (JSONObject.NULL.toString().equals(info.corporationName)) {
			info.corporationName = "";
		}
		info.packageSize = json.optLong(StringDecoder.decode(new byte[]{}, 199));
		// A new list replaces any previous one, so the result holds only this JSON's entries; when
		// the array is missing, the list stays empty rather than null.
		info.appImageUrl = new ArrayList<String>();
		JSONArray jSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 207));
		if (jSONArray != null) {
			for (int i = 0; i < jSONArray.length(); ++i) {
				// Each element is cast to String, so the array is expected to contain only
				// strings; a number element would make the cast throw ClassCastException out of
				// the whole parse.
				info.appImageUrl.add((String) jSONArray.opt(i));
			}
		}
		// optJSONObject returns null when the key is missing or its value is not an object, and
		// that null is passed straight to MaterialSize.parseJson.
		info.appImageSize = new AdInfo.MaterialSize();
		info.appImageSize.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 138)));
		info.appDescription = json.optString(StringDecoder.decode(new byte[]{}, 164));
		if (JSONObject.NULL.toString().equals(info.appDescription)) {
			info.appDescription = "";
		}
		info.enableSkipAd = json.optInt(StringDecoder.decode(new byte[]{}, 10));
		// Unlike the plain optInt reads, these four cache settings carry a fallback that is
		// decoded and then parsed with new Integer or new Long. The fallback is used when the key
		// is missing or not numeric, and a decoded text that is not a number would throw
		// NumberFormatException here.
		info.adCacheSwitch = json.optInt(StringCipher.decode(new byte[]{}, 86), new Integer(StringCipher.decode(new byte[]{}, 215)).intValue());
		info.adCacheSecond = json.optLong(StringDecoder.decode(new byte[]{}, 43), new Long(StringDecoder.decode(new byte[]{}, 100)).longValue());
		info.adCacheStrategy = json.optInt(StringDecoder.decode(new byte[]{}, 29), new Integer(StringDecoder.decode(new byte[]{}, 86)).intValue());
		info.adCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 232), new Integer(StringDecoder.decode(new byte[]{}, 145)).intValue());
		info.adRolloutSize = json.optInt(StringDecoder.decode(new byte[]{}, 108));
		info.skipSecond = json.optInt(StringCipher.decode(new byte[]{}, 154));
		info.ecpm = json.optInt(StringCipher.decode(new byte[]{}, 250));
		info.videoPlayedNS = json.optString(StringDecoder.decode(new byte[]{}, 97));
		if (JSONObject.NULL.toString().equals(info.videoPlayedNS)) {
			info.videoPlayedNS = "";
		}
		info.videoPlayedNSConfig = json.optString(StringCipher.decode(new byte[]{}, 73));
		if (JSONObject.NULL.toString().equals(info.videoPlayedNSConfig)) {
			info.videoPlayedNSConfig = "";
		}
		info.productName = json.optString(StringDecoder.decode(new byte[]{}, 181));
		if (JSONObject.NULL.toString().equals(info.productName)) {
			info.productName = "";
		}
		// The ABParams object is assigned before the try, so mABParams is never null after
		// parsing. For example, a missing key gives optString the empty string, new JSONObject("")
		// throws a JSONException, and the catch keeps the fresh object. If ABParams.parseJson
		// throws partway, the values it set before the failure stay.
		info.mABParams = new ABParams();
		try {
			// the AB params arrive as a JSON string; a malformed value leaves the defaults
			info.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.decode(new byte[]{}, 27))));
		} catch (Exception e) {

		}
		info.showUrl = json.optString(StringDecoder.decode(new byte[]{}, 163));
		if (JSONObject.NULL.toString().equals(info.showUrl)) {
			info.showUrl = "";
		}
		info.clickUrl = json.optString(StringCipher.decode(new byte[]{}, 86));
		if (JSONObject.NULL.toString().equals(info.clickUrl)) {
			info.clickUrl = "";
		}
		info.convUrl = json.optString(StringDecoder.decode(new byte[]{}, 50));
		if (JSONObject.NULL.toString().equals(info.convUrl)) {
			info.convUrl = "";
		}
		info.adAttributeType = json.optInt(StringDecoder.decode(new byte[]{}, 185));
		// As with the image size, a missing or non-object value passes null into
		// H5Config.parseJson.
		info.apiExpParam = new AdInfo.H5Config();
		info.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 100)));
		info.taskType = json.optInt(StringDecoder.decode(new byte[]{}, 19));
		info.campaignType = json.optInt(StringCipher.decode(new byte[]{}, 1));
		info.itemType = json.optInt(StringCipher.decode(new byte[]{}, 121));
		info.industryFirstLevelId = json.optInt(StringCipher.decode(new byte[]{}, 181));
		// optBoolean also accepts the strings true and false in any letter case; any other value
		// or a missing key gives false.
		info.extraClickReward = json.optBoolean(StringDecoder.decode(new byte[]{}, 13));
		info.enableClientProofreadTime = json.optBoolean(StringCipher.decode(new byte[]{}, 101));
	}

	/**
	 * When the caller passes an object, this writes into it, so keys already there survive unless
	 * the same key is written here. JsonUtils.putValue and putModel do the actual insertion.
	 */
	private static JSONObject toAdBaseJson(AdInfo.AdBaseInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// default values (zero, false, null or empty) are left out, except for the cache settings
		if (info.creativeId != 0L) {
			// Leaving zero out loses nothing on a round trip, because parseAdBaseInfo reads an
			// absent key back as 0; a creativeId of 0 is omitted here and parsed again as 0.
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 188), info.creativeId);
		}
		if (info.adSourceType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), info.adSourceType);
		}
		// Strings are skipped when null or empty. Because parsing turns an absent key into the
		// empty string, a null field comes back as empty rather than null after a round trip.
		if (info.liveStreamId != null && !info.liveStreamId.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 250), info.liveStreamId);
		}
		if (info.roiType != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 153), info.roiType);
		}
		if (info.liveDisplayWatchingCount != 0L) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 143), info.liveDisplayWatchingCount);
		}
		if (info.universeLiveType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 84), info.universeLiveType);
		}
		if (info.viewCount != 0L) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 156), info.viewCount);
		}
		if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 162), info.sdkExtraData);
		}
		if (info.adDescription != null && !info.adDescription.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 172), info.adDescription);
		}
		if (info.installAppLabel != null && !info.installAppLabel.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 252), info.installAppLabel);
		}
		if (info.openAppLabel != null && !info.openAppLabel.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 208), info.openAppLabel);
		}
		if (info.adMarkIcon != null && !info.adMarkIcon.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), info.adMarkIcon);
		}
		if (info.adGrayMarkIcon != null && !info.adGrayMarkIcon.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), info.adGrayMarkIcon);
		}
		if (info.adSourceDescription != null && !info.adSourceDescription.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 31), info.adSourceDescription);
		}
		if (info.adOperationType != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 10), info.adOperationType);
		}
		if (info.adActionDescription != null && !info.adActionDescription.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 42), info.adActionDescription);
		}
		if (info.adActionBarColor != null && !info.adActionBarColor.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 242), info.adActionBarColor);
		}
		if (info.adShowDuration != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), info.adShowDuration);
		}
		if (info.appName != null && !info.appName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), info.appName);
		}
		if (info.realAppName != null && !info.realAppName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), info.realAppName);
		}
		if (info.appIconUrl != null && !info.appIconUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 120), info.appIconUrl);
		}
		if (info.appPackageName != null && !info.appPackageName.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 163), info.appPackageName);
		}
		if (info.appScore != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 11), info.appScore);
		}
		if (info.appDownloadCountDesc != null && !info.appDownloadCountDesc.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 160), info.appDownloadCountDesc);
		}
		if (info.appCategory != null && !info.appCategory.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 75), info.appCategory);
		}
		if (info.appVersion != null && !info.appVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 233), info.appVersion);
		}
		if (info.corporationName != null && !info.corporationName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), info.corporationName);
		}
		if (info.packageSize != 0L) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 161), info.packageSize);
		}
		// The image URL list is passed to putValue whatever its size, so an empty list is handed
		// over too; parseAdBaseInfo always sets this field to a list, never to null.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 25), info.appImageUrl);
		// The nested image size is always handed to putModel, with no default check here.
		JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[]{}, 197), info.appImageSize);
		if (info.appDescription != null && !info.appDescription.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 30), info.appDescription);
		}
		if (info.enableSkipAd != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 58), info.enableSkipAd);
		}
		// These four are written even when zero, because parsing an absent key would give the
		// decoded fallback from parseAdBaseInfo instead of zero; writing an explicit value keeps a
		// round trip exact.
		JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 87), info.adCacheSwitch);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), info.adCacheSecond);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), info.adCacheStrategy);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 133), info.adCacheSize);
		if (info.adRolloutSize != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), info.adRolloutSize);
		}
		if (info.skipSecond != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 40), info.skipSecond);
		}
		if (info.ecpm != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 99), info.ecpm);
		}
		if (info.videoPlayedNS != null && !info.videoPlayedNS.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 145), info.videoPlayedNS);
		}
		if (info.videoPlayedNSConfig != null && !info.videoPlayedNSConfig.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 178), info.videoPlayedNSConfig);
		}
		if (info.productName != null && !info.productName.equals("")) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 159), info.productName);
		}
		// The AB params go out as a JSON text string rather than a nested object, the same form
		// parseAdBaseInfo reads back with new JSONObject. mABParams must not be null here or
		// toJson throws NullPointerException; a model filled by parseAdBaseInfo always has one.
		JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 252), info.mABParams.toJson().toString());
		if (info.showUrl != null && !info.showUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 235), info.showUrl);
		}
		if (info.clickUrl != null && !info.clickUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 150), info.clickUrl);
		}
		if (info.convUrl != null && !info.convUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), info.convUrl);
		}
		if (info.adAttributeType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), info.adAttributeType);
		}
		// The H5 config is always handed to putModel, like the image size.
		JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 99), info.apiExpParam);
		if (info.taskType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 70), info.taskType);
		}
		if (info.campaignType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), info.campaignType);
		}
		if (info.itemType != 0) {
			JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 188), info.itemType);
		}
		if (info.industryFirstLevelId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), info.industryFirstLevelId);
		}
		// The flags are written only when true; false is left out because optBoolean already
		// returns false for a missing key.
		if (info.extraClickReward) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 23), info.extraClickReward);
		}
		if (info.enableClientProofreadTime) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), info.enableClientProofreadTime);
		}

		return jSONObject;
	}
}
