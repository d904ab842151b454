/*
 * Converts the fraud flag and result code of RewardFraudVerifyRespInfo.FraudDataInfo to and from
 * JSON; readJson and writeJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardFraudDataInfoConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((RewardFraudVerifyRespInfo.FraudDataInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((RewardFraudVerifyRespInfo.FraudDataInfo)model, json);
   }

   private static void fillFromJson(RewardFraudVerifyRespInfo.FraudDataInfo info, JSONObject json) {
      // When json is null neither field changes; absent keys give false and 0.
      if (json != null) {
         info.fraud = json.optBoolean(StringDecoder.decode(new byte[]{}, 63));
         info.code = json.optInt(StringDecoder.decode(new byte[]{}, 129));
      }
   }

   /**
    * Writes into the given object, or into a new one when it is null, and returns it.
    */
   private static JSONObject toJson(RewardFraudVerifyRespInfo.FraudDataInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // A false flag and a code of 0 are both skipped, so a record with fraud false and code 0
      // writes no keys at all.
      if (info.fraud) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 198), info.fraud);
      }

      if (info.code != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 199), info.code);
      }

      return result;
   }
}
