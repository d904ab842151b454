/*
 * Reads and writes an ImpressionRecord's lastTime and count with the same pattern as the exposure
 * parser, but against a different model type. The cast in each public method ties this parser to
 * ImpressionRecord alone. Zero values are left out when writing and come back as 0 when a key is
 * missing on read, so a fresh record produces no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.components.ad.interstitial.impression.ImpressionRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((ImpressionRecord) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((ImpressionRecord) model, jSONObject);
  }

  private static void parseJson(ImpressionRecord record, JSONObject jSONObject) {
    // A null object keeps any values the record already holds.
    if (jSONObject == null) {
      return;
    }
    record.lastTime = jSONObject.optLong(StringCipher.decode(new byte[]{
    },74));
    record.count = jSONObject.optInt(StringDecoder.decode(new byte[]{
    },88));
  }

  private static JSONObject toJson(ImpressionRecord record, JSONObject jSONObject) {
    if(jSONObject == null){jSONObject = new JSONObject();}
    if(record.lastTime!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },127),record.lastTime);}
    // A count of 0 is skipped, so a record that has never been counted writes only lastTime, if
    // that is set.
    if(record.count!=0){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },173),record.count);}
    return jSONObject;
  }
}
