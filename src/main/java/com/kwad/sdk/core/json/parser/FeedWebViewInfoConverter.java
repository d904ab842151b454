/*
 * Converts FeedWebViewInfo between its fields and a JSONObject: three text fields, a long duration
 * and an int time type. readJson and writeJson cast the model and delegate. Reading overwrites
 * every field from the object. Writing adds only the non-empty or non-zero fields, either to the
 * object it is given or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDeobfuscator;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((FeedWebViewInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((FeedWebViewInfo)model, json);
   }

   /**
    * A null json changes nothing; for a present object, an absent key gives an empty string or 0.
    */
   private static void fillFromJson(FeedWebViewInfo info, JSONObject json) {
      if (json != null) {
         info.event = json.optString(StringDeobfuscator.decrypt2(new byte[]{}, 89));
         // a JSON null comes back from optString as the text "null"
         if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
         }

         info.url = json.optString(StringDecoder.decode(new byte[]{}, 198));
         if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
         }

         info.sceneId = json.optString(StringDeobfuscator.decrypt2(new byte[]{}, 201));
         if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
         }

         info.durationMs = json.optLong(StringDeobfuscator.decrypt2(new byte[]{}, 140));
         info.timeType = json.optInt(StringDecoder.decode(new byte[]{}, 22));
      }
   }

   /**
    * Passing an existing object merges these keys into it and returns that same instance.
    */
   private static JSONObject toJson(FeedWebViewInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Null and empty strings both leave the key out; with event "" and url set, only the url key
      // is written.
      if (info.event != null && !info.event.equals("")) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 38), info.event);
      }

      if (info.url != null && !info.url.equals("")) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 89), info.url);
      }

      if (info.sceneId != null && !info.sceneId.equals("")) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 159), info.sceneId);
      }

      // A duration of 0 is omitted and reads back as 0 through optLong.
      if (info.durationMs != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 174), info.durationMs);
      }

      if (info.timeType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 53), info.timeType);
      }

      return result;
   }
}
