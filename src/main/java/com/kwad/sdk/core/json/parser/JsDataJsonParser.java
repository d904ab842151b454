/*
 * Moves the data string of TachikomaData between the model and a JSONObject. Parsing leaves the
 * model untouched when no JSON is given and normalises null values to an empty string. Serialising
 * writes the string only when it has content and returns either the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class JsDataJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillTachikomaData((TachikomaData) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return tachikomaDataToJson((TachikomaData) model, json);
  }

  private static void fillTachikomaData(TachikomaData tachikomaData, JSONObject json) {
    if (json == null) {
      return;
    }
    tachikomaData.data = json.optString(KeyedStringDecoder.decode(new byte[]{}, 238));
    // A JSON null comes back from optString as the text "null", so it is replaced to keep "no
    // value" as an empty string.
    if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
      tachikomaData.data = "";
    }
  }

  private static JSONObject tachikomaDataToJson(TachikomaData tachikomaData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The null check comes first because equals would throw on a null data field.
    if (tachikomaData.data != null && !tachikomaData.data.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), tachikomaData.data);
    }
    return json;
  }
}
