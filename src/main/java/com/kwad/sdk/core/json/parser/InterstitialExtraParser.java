/*
 * Stores an interstitial ExposureRecord, made of a lastTime long and an int count, as JSON and
 * restores it. The public methods cast the generic model and forward it to the static helpers.
 * Writing omits a field that is zero, and reading a missing key gives 0 through optLong and
 * optInt, so an omitted field comes back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.components.ad.interstitial.exposure.ExposureRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InterstitialExtraParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((ExposureRecord) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((ExposureRecord) model, jSONObject);
  }

  private static void parseJson(ExposureRecord record, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    record.lastTime = jSONObject.optLong(StringDecoder.decode(new byte[]{
    },68));
    // optInt truncates a fractional or long number to int, and a value that is not numeric yields
    // 0.
    record.count = jSONObject.optInt(StringCipher.decode(new byte[]{
    },98));
  }

  private static JSONObject toJson(ExposureRecord record, JSONObject jSONObject) {
    // A null argument gets a new object; otherwise the record's fields are added to the caller's
    // object.
    if(jSONObject == null){jSONObject = new JSONObject();}
    if(record.lastTime!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },88),record.lastTime);}
    if(record.count!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },35),record.count);}
    return jSONObject;

  }
}
