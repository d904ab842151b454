/*
 * Converts a JsTextHandler.JsText to and from a JSONObject through its single text field.
 * parseJson and writeJson cast the model and hand it to static helpers. Reading uses optString,
 * and writing adds the text only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class JsTextParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    // This cast throws ClassCastException if a different JsonModel is passed in.
    fillFromJson((JsTextHandler.JsText) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((JsTextHandler.JsText) instance, jsonObject);
  }

  private static void fillFromJson(JsTextHandler.JsText jsText, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    jsText.text = jsonObject.optString(StringDecoder.decrypt2(new byte[] {}, 104));
    // optString gives "" for a missing key and "null" for a JSON null, so this line maps both
    // cases to "".
    if (JSONObject.NULL.toString().equals(jsText.text)) {
      jsText.text = "";
    }
  }

  private static JSONObject toJson(JsTextHandler.JsText jsText, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null or empty text adds nothing, so a passed-in object keeps any value it already had under
    // that key.
    if (jsText.text != null && !jsText.text.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 124), jsText.text);
    }
    return jsonObject;
  }
}
