/*
 * Converts AdMatrixInfo.FullScreenInfo, whose only mapped field is a nested AdInteractionInfo, to
 * and from JSON by handing the nested object to its own parseJson and to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.impl.StringDeobfuscator;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((AdMatrixInfo.FullScreenInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.FullScreenInfo)model, json);
   }

   private static void fillFromJson(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
      if (json != null) {
         // A fresh AdInteractionInfo replaces the old one on every non-null read, and
         // optJSONObject hands parseJson null when the key is absent or its value is not an
         // object.
         info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
         info.interactionInfo.parseJson(json.optJSONObject(StringDeobfuscator.decrypt2(new byte[]{}, 194)));
      }
   }

   private static JSONObject toJson(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // The nested model is written without a null check.
      JsonUtils.putModel(result, StringDeobfuscator.decrypt2(new byte[]{}, 207), info.interactionInfo);
      return result;
   }
}
