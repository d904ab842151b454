/*
 * Reads and writes the list of expose-tag entries held by an AdStyleInfo.ExtraDisplayInfo. The
 * JsonParser methods parseJson and toJson cast the model and pass it to the private readFields and
 * writeFields helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((AdStyleInfo.ExtraDisplayInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((AdStyleInfo.ExtraDisplayInfo)jsonModel, jsonObject);
   }

   private static void readFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         // The list is replaced before the array is looked up. A missing or non-array value
         // therefore leaves an empty list rather than null, and any earlier entries are dropped.
         extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
         JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], 204));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
               // A non-object element makes optJSONObject return null, yet an ExposeTagInfo is
               // still built from it and appended. Each array slot therefore adds exactly one list
               // entry.
               exposeTagInfo.parseJson(array.optJSONObject(i));
               extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
         }
      }
   }

   private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // The list is written even when it is empty. With a null jsonObject, the helper builds a new
      // object and returns it.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 253), extraDisplayInfo.exposeTagInfoList);
      return result;
   }
}
