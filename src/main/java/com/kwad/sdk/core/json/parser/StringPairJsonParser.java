/*
 * Reads and writes the className and methodName strings of
 * BlockListManager.BlockListConfig.MethodRule against a JSONObject. With a non-null input both
 * fields are always set, to empty when the key is missing or holds JSON null, while a null input
 * changes nothing. Writing adds each field only when it is non-empty and returns the caller's
 * object, filled in place, or a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.blocklist.BlockListManager.BlockListConfig.MethodRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class StringPairJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((MethodRule) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((MethodRule) model, json);
   }

   private static void readFromJson(MethodRule rule, JSONObject json) {
      if(json != null) {
         rule.className = json.optString(StringDecoder.decrypt2(new byte[]{}, 228));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(rule.className)) {
            rule.className = "";
         }

         // methodName is read whatever className held, so an empty className does not stop the
         // second field from being set.
         rule.methodName = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 21));
         if(JSONObject.NULL.toString().equals(rule.methodName)) {
            rule.methodName = "";
         }

      }
   }

   private static JSONObject writeToJson(MethodRule rule, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      if(rule.className != null && !rule.className.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 195), rule.className);
      }

      if(rule.methodName != null && !rule.methodName.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 164), rule.methodName);
      }

      return target;
   }
}
