/*
 * Converts a WebViewCommercialMsg to and from a JSONObject: five string fields, two nested
 * JSONObject fields and one double rate. parseJson and writeJson cast the model and delegate to
 * static helpers. Reading turns every missing or JSON-null string into "". Writing omits empty
 * strings and a zero rate but always passes the two nested objects to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.StringCipher;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((WebViewCommercialMsg) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((WebViewCommercialMsg) instance, jsonObject);
  }

  private static void fillFromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    webViewCommercialMsg.category = jsonObject.optString(StringDecoder.decrypt2(new byte[] {}, 180));
    // optString yields "null" for a JSON null, which becomes "" here, so the string fields read in
    // this method are never null afterwards.
    if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
      webViewCommercialMsg.category = "";
    }
    webViewCommercialMsg.tag = jsonObject.optString(StringDecoder.decrypt2(new byte[] {}, 210));
    if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
      webViewCommercialMsg.tag = "";
    }
    webViewCommercialMsg.primaryKey = jsonObject.optString(StringDecoder.decrypt2(new byte[] {}, 7));
    if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
      webViewCommercialMsg.primaryKey = "";
    }
    // optJSONObject returns null when the key is missing or its value is not an object, so msg and
    // extraParam can end up null.
    webViewCommercialMsg.msg = jsonObject.optJSONObject(StringDecoder.decrypt2(new byte[] {}, 153));
    webViewCommercialMsg.extraParam = jsonObject.optJSONObject(StringDecoder.decrypt2(new byte[] {}, 215));
    webViewCommercialMsg.eventId = jsonObject.optString(StringCipher.decrypt(new byte[] {}, 181));
    if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
      webViewCommercialMsg.eventId = "";
    }
    // A missing or non-numeric rate reads as NaN from optDouble.
    webViewCommercialMsg.rate = jsonObject.optDouble(StringDecoder.decrypt2(new byte[] {}, 233));
    // suffixRatio is read as text, not as a number, and gets the same "null" to "" mapping.
    webViewCommercialMsg.suffixRatio = jsonObject.optString(StringCipher.decrypt(new byte[] {}, 119));
    if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
      webViewCommercialMsg.suffixRatio = "";
    }
  }

  private static JSONObject toJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Each string is written only when it is non-null and non-empty, so a "" left by parsing drops
    // the key.
    if (webViewCommercialMsg.category != null && !webViewCommercialMsg.category.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 85), webViewCommercialMsg.category);
    }
    if (webViewCommercialMsg.tag != null && !webViewCommercialMsg.tag.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 108), webViewCommercialMsg.tag);
    }
    if (webViewCommercialMsg.primaryKey != null && !webViewCommercialMsg.primaryKey.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 148), webViewCommercialMsg.primaryKey);
    }
    // Unlike the other fields, msg and extraParam go to putValue with no null or empty check.
    JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 187), webViewCommercialMsg.msg);
    JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 38), webViewCommercialMsg.extraParam);
    if (webViewCommercialMsg.eventId != null && !webViewCommercialMsg.eventId.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 74), webViewCommercialMsg.eventId);
    }
    // Only an exact 0d rate is skipped, so NaN passes this check.
    if (webViewCommercialMsg.rate != 0d) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 14), webViewCommercialMsg.rate);
    }
    if (webViewCommercialMsg.suffixRatio != null && !webViewCommercialMsg.suffixRatio.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 71), webViewCommercialMsg.suffixRatio);
    }
    return jsonObject;
  }
}
