/*
 * Maps the name and value strings of a ValueEntry, the type ItemListJsonParser creates for each
 * array element, to and from a JSONObject. Reading with a non-null object always overwrites both
 * fields, turning missing keys and JSON nulls into empty strings. Writing adds each field only
 * when it is non-null and non-empty, into the given object or into a new one when the argument is
 * null.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.log.report.model.ValueEntry;

import org.json.JSONObject;

public final class NamedItemJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((ValueEntry) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((ValueEntry) model, json);
   }

   private static void readFromJson(ValueEntry entry, JSONObject json) {
      if(json != null) {
         entry.name = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 174));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(entry.name)) {
            entry.name = "";
         }

         entry.value = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 18));
         if(JSONObject.NULL.toString().equals(entry.value)) {
            entry.value = "";
         }

      }
   }

   private static JSONObject writeToJson(ValueEntry entry, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      // A null name and an empty name are treated alike: neither produces an entry.
      if(entry.name != null && !entry.name.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 83), entry.name);
      }

      if(entry.value != null && !entry.value.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 13), entry.value);
      }

      return target;
   }
}
