/*
 * Converts a geographic info model to and from a JSONObject: two double coordinates and two int
 * values. The public overrides cast the generic model and delegate to static overloads. Keys come
 * from StringDecoder calls. Writing puts a field only when it is not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.sdk.kgeo.KGeoInfo) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.sdk.kgeo.KGeoInfo) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.sdk.kgeo.KGeoInfo sensitiveInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // For a missing or non-numeric key, optDouble yields NaN, while the optInt calls below yield
    // 0.
    sensitiveInfo.latitude = jSONObject.optDouble(app.crypt.StringDecoder.decrypt2(new byte[]{}, 50));
    sensitiveInfo.longitude = jSONObject.optDouble(StringDecoder.decrypt(new byte[]{}, 196));
    sensitiveInfo.range = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 157));
    sensitiveInfo.rate = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 204));
  }

  private static JSONObject toJson(com.kwad.sdk.kgeo.KGeoInfo sensitiveInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // NaN != 0 is true, so a NaN coordinate from a missing key passes this test and goes to
    // putValue. Both 0.0 and -0.0 are skipped.
    if (sensitiveInfo.latitude != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 167), sensitiveInfo.latitude);
    }
    if (sensitiveInfo.longitude != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 91), sensitiveInfo.longitude);
    }
    if (sensitiveInfo.range != 0) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 212), sensitiveInfo.range);
    }
    if (sensitiveInfo.rate != 0) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 237), sensitiveInfo.rate);
    }
    return jSONObject;
  }
}
