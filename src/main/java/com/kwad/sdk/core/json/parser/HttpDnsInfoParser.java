/*
 * Converts an HttpDnsInfo to and from JSON through its three lists of HttpDnsInfo.IpInfo entries.
 * Reading rebuilds each list from its array and lets every IpInfo parse its own element. Writing
 * passes the three lists to JsonUtils.putValue as they are. parseJson and toJson cast the model,
 * so it must be an HttpDnsInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.protection.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import shield.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((HttpDnsInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((HttpDnsInfo) model, json);
	}

	private static void readFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
		// A null source leaves all three lists as they were, because none of them is replaced.
		if (json == null) {
			return;
		}
		// Each list is replaced with a new one before its array is read, so a missing array leaves
		// an empty list rather than the old entries.
		httpDnsInfo.recommendList = new ArrayList<>();
		JSONArray recommendArray = json.optJSONArray(StringDecoder.decrypt2(new byte[0], 78));
		int otherIndex = 0;
		if (recommendArray != null) {
			for (int i = 0; i < recommendArray.length(); i++) {
				HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
				// optJSONObject returns null for an element that is not an object, but an IpInfo
				// is still created and added, so the list size always equals the array length.
				ipInfo.parseJson(recommendArray.optJSONObject(i));
				httpDnsInfo.recommendList.add(ipInfo);
			}
		}
		httpDnsInfo.backUpList = new ArrayList<>();
		JSONArray backUpArray = json.optJSONArray(StringDecryptor.decrypt(new byte[0], 159));
		if (backUpArray != null) {
			for (int i = 0; i < backUpArray.length(); i++) {
				HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
				ipInfo.parseJson(backUpArray.optJSONObject(i));
				httpDnsInfo.backUpList.add(ipInfo);
			}
		}
		httpDnsInfo.otherList = new ArrayList<>();
		JSONArray otherArray = json.optJSONArray(StringDecoder.decrypt2(new byte[0], 42));
		if (otherArray != null) {
			// This while loop walks the array from index zero, just as the two for loops above do,
			// using otherIndex in place of i.
			while (otherIndex < otherArray.length()) {
				HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
				ipInfo.parseJson(otherArray.optJSONObject(otherIndex));
				httpDnsInfo.otherList.add(ipInfo);
				otherIndex++;
			}
		}
	}

	private static JSONObject writeFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Unlike the scalar parsers, this method puts all three lists with no null or empty check.
		JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 91), httpDnsInfo.recommendList);
		JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 180), httpDnsInfo.backUpList);
		JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[0], 142), httpDnsInfo.otherList);
		return json;
	}
}
