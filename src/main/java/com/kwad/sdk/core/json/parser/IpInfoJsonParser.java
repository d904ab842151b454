/*
 * Converts HttpDnsInfo.IpInfo, an address string and an integer weight, to and from JSON. Reading
 * fills the model field by field from optional keys. Writing adds a key only for a non-empty
 * address or a non-zero weight, into the given object or into a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class IpInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillIpInfo((HttpDnsInfo.IpInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return ipInfoToJson((HttpDnsInfo.IpInfo) model, json);
  }

  private static void fillIpInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    ipInfo.ip = json.optString(StringDecoder.decode(new byte[]{}, 14));
    // optString turns a JSON null into the text "null". That text is stored as an empty string
    // instead, which matches the empty result for a missing key.
    if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
      ipInfo.ip = "";
    }
    ipInfo.weight = json.optInt(StringDecoder.decode(new byte[]{}, 232));
  }

  private static JSONObject ipInfoToJson(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 133), ipInfo.ip);
    }
    // A weight of 0 is left out. Reading it back with optInt gives 0 again, so the round trip
    // keeps the value.
    if (ipInfo.weight != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 118), ipInfo.weight);
    }
    return json;
  }
}
