/*
 * Saves and restores a ShowCounter, made of a lastTime long and daily show and close counts. The
 * public methods cast the generic model to ShowCounter and forward it to the static helpers. Each
 * field is read on its own, with 0 as the default for a missing key, and written only when it is
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.components.ad.interstitial.impression.ShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InterstitialStatParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((ShowCounter) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((ShowCounter) model, jSONObject);
  }

  private static void parseJson(ShowCounter counter, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    counter.lastTime = jSONObject.optLong(StringCipher.decode(new byte[]{
    },152));
    // A missing or non-numeric count becomes 0 without affecting the other fields.
    counter.dailyShowCount = jSONObject.optInt(StringCipher.decode(new byte[]{
    },89));
    counter.dailyCloseCount = jSONObject.optInt(StringDecoder.decode(new byte[]{
    },175));
  }

  private static JSONObject toJson(ShowCounter counter, JSONObject jSONObject) {
    if(jSONObject == null){jSONObject = new JSONObject();}
    // When all three fields are zero, no putValue call happens, so the result is a new empty
    // object or the supplied object unchanged.
    if(counter.lastTime!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },53),counter.lastTime);}
    if(counter.dailyShowCount!=0){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },176),counter.dailyShowCount);}
    if(counter.dailyCloseCount!=0){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },10),counter.dailyCloseCount);}
    return jSONObject;
  }
}
