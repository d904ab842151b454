/*
 * Converts an AdMatrixInfo.InterstitialCardInfo to and from JSON, passing its two nested models to
 * their own parseJson and to JsonUtils.putModel. Reading replaces both nested objects with new
 * instances before filling them, so nothing from an earlier parse survives, and then reads the
 * closeAfterClick flag with a fallback. Writing, unlike the other parsers in this package, puts
 * all three entries without skipping default values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
  }

  private static void parseJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // A new instance is made on every call; when the key is missing, optJSONObject passes null to
    // the nested parseJson.
    interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{
    },79)));
    interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
    interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{
    },188)));
    // The fallback applies when the key is absent or cannot be read as a boolean; Boolean(String)
    // makes it true only if the decoded text equals "true" ignoring case.
    interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(StringDecoder.decode(new byte[]{
    },41),new Boolean(StringDecoder.decode(new byte[]{
    },50)));
  }

  private static JSONObject toJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
    if(jSONObject == null){jSONObject = new JSONObject();}
    // There is no default check here: the nested models and the flag are always written, even when
    // a model is null or the flag is false.
    JsonUtils.putModel(jSONObject,StringCipher.decode(new byte[]{
    },174),interstitialCardInfo.interactionInfo);
    JsonUtils.putModel(jSONObject,StringDecoder.decode(new byte[]{
    },126),interstitialCardInfo.cycleAggregateInfo);
    JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },20),interstitialCardInfo.closeAfterClick);
    return jSONObject;
  }
}
