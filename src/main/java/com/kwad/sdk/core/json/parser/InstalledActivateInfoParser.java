/*
 * Maps an AdMatrixInfo.InstalledActivateInfo to and from a JSONObject: the public JsonParser
 * methods cast the generic model and hand it to private static helpers, so a model of any other
 * type fails with ClassCastException. Reading copies one boolean and one long from the keys the
 * decoder calls return. Writing adds each only when it is true or non-zero, which are the same
 * values optBoolean and optLong give for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.guard.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseJson((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return toJson((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
  }

  private static void parseJson(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
    // A null object leaves the model's fields as they were rather than resetting them.
    if (jSONObject == null) {
      return;
    }
    installedActivateInfo.cardSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{
    },126));
    installedActivateInfo.showTime = jSONObject.optLong(StringCipher.decode(new byte[]{
    },183));
  }

  private static JSONObject toJson(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
    // Writes into the caller's object when one is given, so these fields can be merged into
    // existing JSON; only null gets a fresh object.
    if(jSONObject == null){jSONObject = new JSONObject();}
    if(installedActivateInfo.cardSwitch){JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{
    },115),installedActivateInfo.cardSwitch);}
    if(installedActivateInfo.showTime!=0){JsonUtils.putValue(jSONObject,StringCipher.decode(new byte[]{
    },252),installedActivateInfo.showTime);}
    return jSONObject;
  }
}
