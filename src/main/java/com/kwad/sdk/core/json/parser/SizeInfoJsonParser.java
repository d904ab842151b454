/*
 * Converts a counter model, made of sample, error and retry counts, to and from a JSONObject. The
 * public overrides cast the generic model and delegate to static overloads. Reading uses optInt,
 * so missing counts become 0. Writing skips counts equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class SizeInfoJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.sdk.utils.info.CounterInfo) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.sdk.utils.info.CounterInfo) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.sdk.utils.info.CounterInfo mSizeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // Each count is read on its own, so a missing key resets only that field to 0 and leaves the
    // other two as read.
    mSizeInfo.sampleCount = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 240));
    mSizeInfo.errorCount = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 54));
    mSizeInfo.retryCount = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 20));
  }

  private static JSONObject toJson(com.kwad.sdk.utils.info.CounterInfo mSizeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Zero counts are left out. An object with all three counts at zero is returned with no keys
    // added.
    if (mSizeInfo.sampleCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 28), mSizeInfo.sampleCount);
    }
    if (mSizeInfo.errorCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 60), mSizeInfo.errorCount);
    }
    if (mSizeInfo.retryCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 56), mSizeInfo.retryCount);
    }
    return jSONObject;
  }
}
