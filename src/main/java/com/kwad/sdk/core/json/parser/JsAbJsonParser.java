/*
 * Reads and writes the single params string of JsHandlers.ParamsInfo as JSON for the JsonParser
 * interface. parseJson fills the field and maps absent or null values to an empty string. toJson
 * writes the field only when it is non-empty, and it creates the target object when the caller
 * passes null.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsHandlers;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class JsAbJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillParamsInfo((JsHandlers.ParamsInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return paramsInfoToJson((JsHandlers.ParamsInfo) model, json);
  }

  private static void fillParamsInfo(JsHandlers.ParamsInfo paramsInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    paramsInfo.params = json.optString(StringDecoder.decode(new byte[]{}, 85));
    // Without this step, a key holding JSON null would leave the four-character text "null" in
    // params.
    if (JSONObject.NULL.toString().equals(paramsInfo.params)) {
      paramsInfo.params = "";
    }
  }

  private static JSONObject paramsInfoToJson(JsHandlers.ParamsInfo paramsInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty are both skipped, so after a round trip both read back as an empty string.
    if (paramsInfo.params != null && !paramsInfo.params.equals("")) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 211), paramsInfo.params);
    }
    return json;
  }
}
