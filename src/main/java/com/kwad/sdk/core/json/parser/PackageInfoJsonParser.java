/*
 * Reads and writes the single packageName field of PackageHandler.PackageParams. A non-null input
 * always sets packageName, to an empty string when the key is missing or holds JSON null, while a
 * null input leaves it as it was. Writing adds packageName only when it is non-empty and returns
 * either the caller's object, modified in place, or a fresh JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((com.kwad.components.core.webview.jshandler.PackageHandler.PackageParams) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((com.kwad.components.core.webview.jshandler.PackageHandler.PackageParams) model, json);
   }

   private static void readFromJson(com.kwad.components.core.webview.jshandler.PackageHandler.PackageParams params, JSONObject json) {
      if(json != null) {
         params.packageName = json.optString(StringDecoder.decrypt2(new byte[]{}, 85));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(params.packageName)) {
            params.packageName = "";
         }

      }
   }

   private static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.PackageHandler.PackageParams params, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      // The null check comes first so that the equals call cannot throw.
      if(params.packageName != null && !params.packageName.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 79), params.packageName);
      }

      return target;
   }
}
