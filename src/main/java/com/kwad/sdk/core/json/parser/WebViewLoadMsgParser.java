/*
 * Converts a WebViewLoadMsg's url, state, interval, failReason and costTime to and from a
 * JSONObject. Only state is an int; interval and costTime are kept as strings. parseJson and
 * writeJson cast the model and delegate to static helpers. Reading maps missing or JSON-null
 * strings to "", and writing leaves out empty strings and a zero state.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.StringCipher;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((WebViewLoadMsg) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((WebViewLoadMsg) instance, jsonObject);
  }

  private static void fillFromJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      // A null source leaves every field as it was.
      return;
    }
    webViewLoadMsg.url = jsonObject.optString(StringDecoder.decrypt2(new byte[] {}, 146));
    // optString returns a JSON null as "null", so it is mapped to "" just like a missing key.
    if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
      webViewLoadMsg.url = "";
    }
    webViewLoadMsg.state = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 200));
    // A numeric interval such as 250 is read as the string "250", because optString turns
    // non-string values into text.
    webViewLoadMsg.interval = jsonObject.optString(StringCipher.decrypt(new byte[] {}, 223));
    if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
      webViewLoadMsg.interval = "";
    }
    webViewLoadMsg.failReason = jsonObject.optString(StringCipher.decrypt(new byte[] {}, 158));
    if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
      webViewLoadMsg.failReason = "";
    }
    webViewLoadMsg.costTime = jsonObject.optString(StringCipher.decrypt(new byte[] {}, 40));
    if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
      webViewLoadMsg.costTime = "";
    }
  }

  private static JSONObject toJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (webViewLoadMsg.url != null && !webViewLoadMsg.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 202), webViewLoadMsg.url);
    }
    // State 0 is dropped from the output, and 0 is also what optInt gives for a missing key.
    if (webViewLoadMsg.state != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 1), webViewLoadMsg.state);
    }
    if (webViewLoadMsg.interval != null && !webViewLoadMsg.interval.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 195), webViewLoadMsg.interval);
    }
    if (webViewLoadMsg.failReason != null && !webViewLoadMsg.failReason.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 23), webViewLoadMsg.failReason);
    }
    // For example, costTime "" with url "x" and state 2 yields an object with only the url and
    // state entries.
    if (webViewLoadMsg.costTime != null && !webViewLoadMsg.costTime.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 2), webViewLoadMsg.costTime);
    }
    // When a target object is passed, its other keys stay as they were, and that same object is
    // returned.
    return jsonObject;
  }
}
