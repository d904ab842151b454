/*
 * Maps the single end-card switch of AdInfo.FullScreenVideoInfo to and from a JSON boolean,
 * casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((AdInfo.FullScreenVideoInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.FullScreenVideoInfo)model, json);
   }

   private static void fillFromJson(AdInfo.FullScreenVideoInfo info, JSONObject json) {
      if (json != null) {
         // optBoolean gives false for a missing key, and a null json leaves the field as it was.
         info.fullScreenEndCardSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 113));
      }
   }

   private static JSONObject toJson(AdInfo.FullScreenVideoInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Only true is written; false is left out and reads back as false, so the flag keeps its
      // value either way.
      if (info.fullScreenEndCardSwitch) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 103), info.fullScreenEndCardSwitch);
      }

      return result;
   }
}
