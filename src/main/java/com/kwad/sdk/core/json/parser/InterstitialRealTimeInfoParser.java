/*
 * Reads and writes an InterstitialRealTimeInfo, which holds two long fields and a material URL
 * string. Reading turns a missing URL or a JSON null into an empty string. Writing skips zero
 * longs and a null or empty URL. As a result, an empty URL and an absent one are treated the same
 * on both read and write. The structure is otherwise the same cast-and-forward pair used by the
 * other parsers here.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((InterstitialRealTimeInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((InterstitialRealTimeInfo) model, jSONObject);
  }

  private static void parseJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optLong yields 0 for a missing or non-numeric value, and toJson treats that same value as
    // unset.
    interstitialRealTimeInfo.renderType = jSONObject.optLong(StringCipher.decode(new byte[]{
    },130));
    interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(StringCipher.decode(new byte[]{
    },49));
    // optString returns "" when the key is absent, so together with the next check, materialUrl is
    // never null after parsing.
    interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{
    },78));
    // a JSON null comes back from optString as the text "null"
    if(JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)){interstitialRealTimeInfo.materialUrl = "";}
  }

  private static JSONObject toJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
    if(jSONObject == null){jSONObject = new JSONObject();}
    if(interstitialRealTimeInfo.renderType!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },60),interstitialRealTimeInfo.renderType);}
    if(interstitialRealTimeInfo.monitorIndex!=0){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },22),interstitialRealTimeInfo.monitorIndex);}
    // Both checks are needed: a model built without parsing may hold null, and "" is what parsing
    // stores for a missing URL.
    if(interstitialRealTimeInfo.materialUrl!=null&&!interstitialRealTimeInfo.materialUrl.equals("")){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },116),interstitialRealTimeInfo.materialUrl);}
    return jSONObject;
  }
}
