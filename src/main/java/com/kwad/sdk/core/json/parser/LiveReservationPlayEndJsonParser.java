/*
 * Converts the two button titles of a live-reservation play-end model to and from a JSONObject.
 * The public overrides cast the generic model and delegate to static overloads. Reading gives each
 * title a fallback built from a second StringDecoder call, so a missing key does not leave it
 * empty. Writing always puts both titles, with no check for default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationPlayEndJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo LiveReservationPlayEndInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // When the key is absent, optString returns the second argument, which is a new String made
    // from a second decoder result.
    LiveReservationPlayEndInfo.detailBtnTitle = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 211), new String(StringDecoder.decrypt2(new byte[]{}, 72)));
    LiveReservationPlayEndInfo.reservationBtnTitle = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 80), new String(StringDecoder.decrypt2(new byte[]{}, 184)));
  }

  private static JSONObject toJson(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo LiveReservationPlayEndInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Both titles are written unconditionally. Null or empty titles therefore reach putValue as
    // they are.
    JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 246), LiveReservationPlayEndInfo.detailBtnTitle);
    JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 240), LiveReservationPlayEndInfo.reservationBtnTitle);
    return jSONObject;
  }
}
