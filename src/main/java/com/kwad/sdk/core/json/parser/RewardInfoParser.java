/*
 * Reads and writes the one status string of RewardStatusJsHandler's StatusInfo2. It uses the same
 * readFields and writeFields pattern as the other JsonParser implementations here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.session.RewardStatusJsHandler.StatusInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;
import lib.crypt.text.cipher.strings.StringCipher;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((StatusInfo2)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((StatusInfo2)jsonModel, jsonObject);
   }

   private static void readFields(StatusInfo2 statusInfo2, JSONObject jsonObject) {
      if (jsonObject != null) {
         statusInfo2.status = jsonObject.optString(StringCipher.decrypt(new byte[0], 150));
         // A JSON null comes back from optString as the text "null". It is stored as "" instead,
         // which writeFields then treats as absent.
         if (JSONObject.NULL.toString().equals(statusInfo2.status)) {
            statusInfo2.status = "";
         }
      }
   }

   private static JSONObject writeFields(StatusInfo2 statusInfo2, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // Only a non-empty status is written. A model with no status leaves a passed target
      // unchanged, or yields an empty new object when none was passed.
      if (statusInfo2.status != null && !statusInfo2.status.equals("")) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 81);
         JsonUtils.putValue(target, key, statusInfo2.status);
      }

      return result;
   }
}
