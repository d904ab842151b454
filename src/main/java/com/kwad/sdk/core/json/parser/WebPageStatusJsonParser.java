/*
 * Converts the single int status of a web-page status model to and from a JSONObject. The public
 * overrides cast and delegate to static overloads. A status of 0 is not written, and a missing key
 * reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebPageStatusJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.components.core.webview.jshandler.WebPageStatusHandler.WebPageStatus) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.components.core.webview.jshandler.WebPageStatusHandler.WebPageStatus) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.components.core.webview.jshandler.WebPageStatusHandler.WebPageStatus sensitiveInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // A missing or non-numeric status becomes 0 through the optInt default.
    sensitiveInfo.status = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 187));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.WebPageStatusHandler.WebPageStatus sensitiveInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A zero status adds no key, and the object comes back unchanged apart from being created when
    // it was null.
    if (sensitiveInfo.status != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 167), sensitiveInfo.status);
    }
    return jSONObject;
  }
}
