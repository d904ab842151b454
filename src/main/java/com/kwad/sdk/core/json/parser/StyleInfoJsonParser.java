/*
 * Reads and writes the title of an AdMatrixInfo.StyleInfo against a JSONObject. Reading sets title
 * to the key's string, or to an empty string when it is missing or JSON null, and does nothing for
 * a null object. Writing puts title only when it is non-empty and returns the given object or a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((AdMatrixInfo.StyleInfo) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((AdMatrixInfo.StyleInfo) model, json);
   }

   private static void readFromJson(AdMatrixInfo.StyleInfo info, JSONObject json) {
      if(json != null) {
         info.title = json.optString(StringDecoder.decrypt2(new byte[]{}, 30));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

      }
   }

   private static JSONObject writeToJson(AdMatrixInfo.StyleInfo info, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      // An empty title writes nothing, and on read a missing key also gives an empty title.
      if(info.title != null && !info.title.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 109), info.title);
      }

      return target;
   }
}
