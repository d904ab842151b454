/*
 * Converts the templateList of AdMatrixInfo.Styles to and from a JSON array. Reading replaces the
 * list with a new one and builds an AdMatrixInfo.MatrixTemplate for each array element through its
 * parseJson. Writing puts the whole list under one key with no emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((AdMatrixInfo.Styles) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((AdMatrixInfo.Styles) model, json);
   }

   private static void readFromJson(AdMatrixInfo.Styles styles, JSONObject json) {
      if(json != null) {
         // Replacing the list first means a missing or non-array key yields an empty list, not the
         // old templates.
         styles.templateList = new ArrayList();
         JSONArray array = json.optJSONArray(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 121));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               com.kwad.sdk.core.response.base.BaseJsonModel template = new AdMatrixInfo.MatrixTemplate();
               // The loop keeps the array's order, and an element that is not an object reaches
               // parseJson as null.
               template.parseJson(array.optJSONObject(i));
               ((List) styles.templateList).add(template);
            }
         }

      }
   }

   private static JSONObject writeToJson(AdMatrixInfo.Styles styles, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 98), styles.templateList);
      return target;
   }
}
