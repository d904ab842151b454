/*
 * Reads and writes the two integer range bounds of a FeedSlideConf; readJson and writeJson cast
 * the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDeobfuscator;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((FeedSlideConf)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((FeedSlideConf)model, json);
   }

   /**
    * A null json leaves both bounds unchanged; a missing key sets its bound to 0.
    */
   private static void fillFromJson(FeedSlideConf conf, JSONObject json) {
      if (json != null) {
         conf.maxRange = json.optInt(StringDecoder.decode(new byte[]{}, 46));
         conf.minRange = json.optInt(StringDeobfuscator.decrypt2(new byte[]{}, 189));
      }
   }

   private static JSONObject toJson(FeedSlideConf conf, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Each bound is checked on its own, so with maxRange 5 and minRange 0 only the maxRange key
      // is written, and minRange reads back as 0.
      if (conf.maxRange != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 85), conf.maxRange);
      }

      if (conf.minRange != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 222), conf.minRange);
      }

      return result;
   }
}
