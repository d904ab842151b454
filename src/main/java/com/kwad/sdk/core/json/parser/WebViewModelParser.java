/*
 * Copies two text fields, url and packageName, between a WebViewArgs.WebViewBridgeInfo and a
 * JSONObject, with keys built by decoder calls at runtime. readJson turns absent keys and JSON
 * nulls into "", and writeJson leaves out null or empty values, so a field read as "" is not
 * written back.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.bridge.WebViewArgs;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewModelParser implements JsonParser {
  @Override
  public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast comes first, so a model of another type throws ClassCastException even when
    // jsonObject is null; a null object then leaves both fields as they were.
    WebViewArgs.WebViewBridgeInfo webViewBridgeInfo = (WebViewArgs.WebViewBridgeInfo) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // A literal "null" string value is stored as an empty string.
    webViewBridgeInfo.url = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 87));

    if (JSONObject.NULL.toString().equals(webViewBridgeInfo.url)) {
      webViewBridgeInfo.url = "";
    }
    webViewBridgeInfo.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 87));

    if (JSONObject.NULL.toString().equals(webViewBridgeInfo.packageName)) {
      webViewBridgeInfo.packageName = "";
    }
  }

  @Override
  public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
    WebViewArgs.WebViewBridgeInfo webViewBridgeInfo = (WebViewArgs.WebViewBridgeInfo) jsonModel;
    if (jsonObject == null) {
      // A passed-in object is filled and returned as is, so the caller sees the added keys in its
      // own object.
      jsonObject = new JSONObject();
    }

    if (webViewBridgeInfo.url != null && !webViewBridgeInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 94), webViewBridgeInfo.url);
    }
    if (webViewBridgeInfo.packageName != null && !webViewBridgeInfo.packageName.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 47), webViewBridgeInfo.packageName);
    }
    return jsonObject;
  }
}
