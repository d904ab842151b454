/*
 * Converts a FeedErrorInfo between JSON and its four long fields: material type, width, feed type
 * and error type. readFields copies each field with optLong, and writeFields emits each one only
 * when it is non-zero. The JsonParser entry points just cast the model to FeedErrorInfo, so
 * passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;
import lib.crypt.text.cipher.strings.StringCipher;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((FeedErrorInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((FeedErrorInfo)jsonModel, jsonObject);
   }

   private static void readFields(FeedErrorInfo feedErrorInfo, JSONObject jsonObject) {
      // A null source leaves the model unchanged. A missing or non-numeric key reads as 0.
      if (jsonObject != null) {
         feedErrorInfo.materialType = jsonObject.optLong(StringDecoder.decode(new byte[0], 105));
         feedErrorInfo.width = jsonObject.optLong(StringDecoder.decode(new byte[0], 181));
         feedErrorInfo.feedType = jsonObject.optLong(StringDecoder.decode(new byte[0], 200));
         feedErrorInfo.errorType = jsonObject.optLong(StringCipher.decrypt(new byte[0], 213));
      }
   }

   private static JSONObject writeFields(FeedErrorInfo feedErrorInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // Zero is treated as unset, so a field that read as 0 from a missing key is omitted again on
      // output. For example, width 0 writes nothing, while width 320 writes 320; the same rule
      // holds for the three checks below.
      if (feedErrorInfo.materialType != 0L) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 41);
         long value = feedErrorInfo.materialType;
         JsonUtils.putValue(target, key, value);
      }

      if (feedErrorInfo.width != 0L) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 164);
         long value = feedErrorInfo.width;
         JsonUtils.putValue(target, key, value);
      }

      if (feedErrorInfo.feedType != 0L) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 50);
         long value = feedErrorInfo.feedType;
         JsonUtils.putValue(target, key, value);
      }

      if (feedErrorInfo.errorType != 0L) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 42);
         long value = feedErrorInfo.errorType;
         JsonUtils.putValue(target, key, value);
      }

      return result;
   }
}
