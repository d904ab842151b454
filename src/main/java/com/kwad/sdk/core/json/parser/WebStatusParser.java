/*
 * Moves a WebStatusHandler.WebStatus's single int status into and out of a JSONObject, using
 * casting overrides and static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class WebStatusParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((WebStatusHandler.WebStatus) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((WebStatusHandler.WebStatus) instance, jsonObject);
  }

  private static void fillFromJson(WebStatusHandler.WebStatus webStatus, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing or non-numeric key sets status to 0.
    webStatus.status = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 177));
  }

  private static JSONObject toJson(WebStatusHandler.WebStatus webStatus, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Status 0 is never written, so with no target passed, status 0 gives an empty object.
    if (webStatus.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 142), webStatus.status);
    }
    return jsonObject;
  }
}
