/*
 * Reads and writes the single nested interaction block of an AdMatrixInfo.FeedInfo. The block's
 * own fields are handled by AdInteractionInfo's parseJson on input and by JsonUtils.putJsonModel
 * on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;

import org.json.JSONObject;

public final class FeedInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((AdMatrixInfo.FeedInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((AdMatrixInfo.FeedInfo)jsonModel, jsonObject);
   }

   private static void readFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         // A new AdInteractionInfo is assigned on every read, replacing any earlier one. It is
         // kept even when the nested key is absent and optJSONObject returns null.
         feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
         AdMatrixInfo.AdInteractionInfo interactionInfo = feedInfo.interactionInfo;
         String key = StringDecoder.decode(new byte[0], 188);
         JSONObject interactionJson = jsonObject.optJSONObject(key);
         interactionInfo.parseJson(interactionJson);
      }
   }

   private static JSONObject writeFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      JSONObject target = result;
      String key = StringDecoder.decode(new byte[0], 137);
      AdMatrixInfo.AdInteractionInfo interactionInfo = feedInfo.interactionInfo;
      // There is no emptiness check here; the nested model is handed to putJsonModel as it stands.
      JsonUtils.putJsonModel(target, key, interactionInfo);
      return result;
   }
}
