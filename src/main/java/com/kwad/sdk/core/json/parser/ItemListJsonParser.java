/*
 * Converts a ReportRequest's items list to and from a JSON array of entries. Reading always
 * replaces the list and parses each array element into a new ValueEntry. Writing puts the whole
 * list under one key without any emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.log.report.model.ValueEntry;
import com.kwad.sdk.log.report.model.ReportRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((ReportRequest) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((ReportRequest) model, json);
   }

   private static void readFromJson(ReportRequest request, JSONObject json) {
      if(json != null) {
         // The list is replaced before the array is looked up, so a missing or non-array key
         // leaves an empty list rather than the previous items.
         request.items = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecoder.decrypt2(new byte[]{}, 3));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BaseJsonModel item = new ValueEntry();
               // optJSONObject returns null for an element that is not an object, and that null is
               // passed on to parseJson unchanged.
               item.parseJson(array.optJSONObject(i));
               ((List) request.items).add(item);
            }
         }

      }
   }

   private static JSONObject writeToJson(ReportRequest request, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 233), request.items);
      return target;
   }
}
