/*
 * Copies the fields of an AdBid between the model and a JSONObject in both directions.
 * readFromJson fills creativeId, ecpm, bidEcpm, winNoticeUrl and materialId from keys produced by
 * decoder calls. writeToJson puts back only the values that are non-zero or non-empty, into the
 * caller's object or a new one. Both public methods cast the generic model to AdBid, so passing
 * any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      // The cast makes this call resolve to the private static overload; without it the call would
      // pick this method again and recurse without end.
      readFromJson((AdBid) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((AdBid) model, json);
   }

   private static void readFromJson(AdBid bid, JSONObject json) {
      if(json != null) {
         // Every field is overwritten even when its key is absent: optLong and optInt give 0, and
         // optString gives an empty string, for a missing key.
         bid.creativeId = json.optLong(StringDecoder.decrypt2(new byte[]{}, 77));
         bid.ecpm = json.optLong(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 183));
         bid.bidEcpm = json.optInt(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 41));
         bid.winNoticeUrl = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 81));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(bid.winNoticeUrl)) {
            bid.winNoticeUrl = "";
         }

         bid.materialId = json.optString(StringDecoder.decrypt2(new byte[]{}, 103));
         if(JSONObject.NULL.toString().equals(bid.materialId)) {
            bid.materialId = "";
         }

      }
   }

   private static JSONObject writeToJson(AdBid bid, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      if(bid.creativeId != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 152), bid.creativeId);
      }

      if(bid.ecpm != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 218), bid.ecpm);
      }

      if(bid.bidEcpm != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 144), bid.bidEcpm);
      }

      if(bid.winNoticeUrl != null && !bid.winNoticeUrl.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 84), bid.winNoticeUrl);
      }

      if(bid.materialId != null && !bid.materialId.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 85), bid.materialId);
      }

      return target;
   }
}
