/*
 * Reads and writes the key and value strings of KeyValueHandler.KeyValueParams against a
 * JSONObject. A null input object leaves the params untouched; otherwise both fields are
 * overwritten, and missing keys and JSON nulls both become empty strings. Writing adds only
 * non-empty fields and returns the caller's object, filled in place, or a new one when none is
 * given.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((KeyValueHandler.KeyValueParams) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((KeyValueHandler.KeyValueParams) model, json);
   }

   private static void readFromJson(KeyValueHandler.KeyValueParams params, JSONObject json) {
      if(json != null) {
         // optString turns a JSON null into the text "null", which the next check maps back to
         // empty.
         params.key = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 163));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(params.key)) {
            params.key = "";
         }

         params.value = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 225));
         if(JSONObject.NULL.toString().equals(params.value)) {
            params.value = "";
         }

      }
   }

   private static JSONObject writeToJson(KeyValueHandler.KeyValueParams params, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      // Empty strings are skipped, so a field that was read as empty from a missing key is also
      // left out when written.
      if(params.key != null && !params.key.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 210), params.key);
      }

      if(params.value != null && !params.value.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 156), params.value);
      }

      return target;
   }
}
