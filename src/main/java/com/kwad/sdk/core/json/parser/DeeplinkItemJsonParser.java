/*
 * Converts a deeplink item between JSON and object form: two integer lists and a URL. readFromJson
 * rebuilds both lists from JSON arrays and reads the URL. toJson writes the lists every time and
 * the URL only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import obfuscation.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemJsonParser implements JsonParser<AdInfo.AdConversionInfo.DeeplinkItemInfo> {
  @Override
  public final void readFromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // The list is replaced before reading, so after any non-null source it is non-null, and it is
    // empty when the array key is absent; earlier contents are discarded.
    deeplinkItemInfo.sceneConf = new ArrayList<Integer>();
    JSONArray jsonArray = jSONObject.optJSONArray(
      ByteStringDecoder.decrypt2(new byte[]{}, 173)
    );
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        // opt returns each element as stored, and the cast expects an Integer, so an array like
        // [1, 2] yields a two-element list.
        deeplinkItemInfo.sceneConf.add((Integer) jsonArray.opt(i));
      }
    }

    deeplinkItemInfo.areaConf = new ArrayList<Integer>();
    JSONArray jsonArray1 = jSONObject.optJSONArray(
      ByteStringDecoder.decrypt2(new byte[]{}, 73)
    );
    if (jsonArray1 != null) {
      for (int i = 0; i < jsonArray1.length(); i++) {
        deeplinkItemInfo.areaConf.add((Integer) jsonArray1.opt(i));
      }
    }

    deeplinkItemInfo.url = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 86)
    );
    if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
      deeplinkItemInfo.url = "";
    }
  }

  @Override
  public final JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Both lists go to putValue without an empty check, unlike the URL below.
    JsonUtils.putValue(
      jSONObject,
      ByteStringDecoder.decrypt2(new byte[]{}, 35), deeplinkItemInfo.sceneConf
    );
    JsonUtils.putValue(
      jSONObject,
      ByteStringDecoder.decrypt2(new byte[]{}, 185), deeplinkItemInfo.areaConf
    );
    if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
      JsonUtils.putValue(
        jSONObject,
        StringDecoder.decrypt(new byte[]{}, 90), deeplinkItemInfo.url);
    }
    return jSONObject;
  }
}
