/*
 * Converts a set of JS bridge parameters to and from a JSONObject: a boolean flag, a message, an
 * integer code and a nested web-view model. The nested model is handled by its own parseJson and
 * by JsonUtils.putJsonModel, not field by field here. When writing, the defaults false, empty and
 * 0 are treated as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebViewInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class JsParamsConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseJsHandlerParams((JsBridgeHandler.JsHandlerParams)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJsHandlerParamsJson((JsBridgeHandler.JsHandlerParams)model, object);
   }

   private static void parseJsHandlerParams(JsBridgeHandler.JsHandlerParams params, JSONObject object) {
      if (object != null) {
         params.enabled = object.optBoolean(StringDecoder.decode(new byte[0], 149));
         params.message = object.optString(StringDecoder.decode(new byte[0], 25));
         // optString yields the text "null" for JSON null values; store an empty string instead
         if (JSONObject.NULL.toString().equals(params.message)) {
            params.message = "";
         }

         params.code = object.optInt(StringDecoder.decode(new byte[0], 20));
         // A new WebViewInfo is created on every parse, even when the nested key is missing and
         // optJSONObject returns null; that null is then passed to its parseJson.
         params.webViewInfo = new WebViewInfo();
         params.webViewInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[0], 220)));
      }
   }

   private static JSONObject toJsHandlerParamsJson(JsBridgeHandler.JsHandlerParams params, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      // Only true is written; false is left out, and parseJson reads the missing key back as false
      // through optBoolean.
      if (params.enabled) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 75), params.enabled);
      }

      String message = params.message;
      if (message != null && !message.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 14), params.message);
      }

      if (params.code != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 129), params.code);
      }

      // webViewInfo goes to putJsonModel with no null or emptiness check here, unlike the fields
      // above.
      JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[0], 180), params.webViewInfo);
      return result;
   }
}
