/*
 * Converts the TemplateResponse model, one nested AdTemplate plus two text fields, to and from a
 * JSONObject for the JsonParser interface. Reading rebuilds the template and normalizes both
 * strings to non-null text. Writing always puts the template and puts only the strings that are
 * not empty.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.card.TemplateResponse;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.decode.util.ByteStringDecoder;

import org.json.JSONObject;

public final class WebAdTemplateConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((TemplateResponse)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((TemplateResponse)model, json);
   }

   private static void readFromJson(TemplateResponse response, JSONObject json) {
      if(json != null) {
         // A new AdTemplate replaces any existing one. Its parseJson receives null when the key is
         // absent or is not an object.
         response.adTemplate = new AdTemplate();
         response.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 154)));
         response.pageData = json.optString(ByteStringDecoder.decode(new byte[]{}, 227));
         // optString yields "null" for JSON null values
         if(JSONObject.NULL.toString().equals(response.pageData)) {
            response.pageData = "";
         }

         // extra gets the same treatment as pageData. A missing key yields optString's empty
         // default, and a JSON null is turned from the text null into an empty string.
         response.extra = json.optString(ByteStringDecoder.decode(new byte[]{}, 127));
         if(JSONObject.NULL.toString().equals(response.extra)) {
            response.extra = "";
         }
      }

   }

   /**
    * Returns the caller's JSONObject filled in place, or a new one when json is null.
    */
   private static JSONObject writeToJson(TemplateResponse response, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 220), response.adTemplate);
      // value is reused for both strings. Null and empty strings are skipped, and the reader turns
      // those missing keys back into empty strings.
      String value = response.pageData;
      if(value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 167), response.pageData);
      }

      value = response.extra;
      if(value != null && !value.equals("")) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 46), response.extra);
      }

      return result;
   }
}
