/*
 * Serializes an AppBlockConfig, made of an app id and six string values, to and from JSON.
 * readFields pulls each string with optString and turns JSON-null text into an empty string.
 * writeFields copies back only the strings that are non-null and non-empty. parseJson and toJson
 * only cast the model and call these helpers, so the read and write rules for all seven fields
 * live in those two methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.AppBlockConfig;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;
import lib.crypt.text.cipher.strings.StringCipher;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((AppBlockConfig)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((AppBlockConfig)jsonModel, jsonObject);
   }

   private static void readFields(AppBlockConfig appBlockConfig, JSONObject jsonObject) {
      // When jsonObject is null, every field keeps its prior value. Otherwise all seven fields are
      // overwritten, and a missing key gives "".
      if (jsonObject != null) {
         appBlockConfig.appId = jsonObject.optString(StringDecoder.decode(new byte[0], 204));
         // optString returns "null" for a JSON null, so without this check that word would be
         // stored as the value. The same guard follows each field below.
         if (JSONObject.NULL.toString().equals(appBlockConfig.appId)) {
            appBlockConfig.appId = "";
         }

         appBlockConfig.value1 = jsonObject.optString(StringCipher.decrypt(new byte[0], 128));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value1)) {
            appBlockConfig.value1 = "";
         }

         appBlockConfig.value2 = jsonObject.optString(StringCipher.decrypt(new byte[0], 66));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value2)) {
            appBlockConfig.value2 = "";
         }

         appBlockConfig.value3 = jsonObject.optString(StringDecoder.decode(new byte[0], 248));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value3)) {
            appBlockConfig.value3 = "";
         }

         appBlockConfig.value4 = jsonObject.optString(StringCipher.decrypt(new byte[0], 58));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value4)) {
            appBlockConfig.value4 = "";
         }

         appBlockConfig.value5 = jsonObject.optString(StringCipher.decrypt(new byte[0], 92));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value5)) {
            appBlockConfig.value5 = "";
         }

         appBlockConfig.value6 = jsonObject.optString(StringCipher.decrypt(new byte[0], 48));
         if (JSONObject.NULL.toString().equals(appBlockConfig.value6)) {
            appBlockConfig.value6 = "";
         }

      }
   }

   /**
    * A null jsonObject yields a new object; a given one is filled in place and returned.
    */
   private static JSONObject writeFields(AppBlockConfig appBlockConfig, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // Empty and null strings are both skipped, so a field that read as "" from a missing or null
      // key produces no entry. The same rule repeats for value1 through value6.
      if (appBlockConfig.appId != null && !appBlockConfig.appId.equals("")) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 227);
         JsonUtils.putValue(target, key, appBlockConfig.appId);
      }

      if (appBlockConfig.value1 != null && !appBlockConfig.value1.equals("")) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 147);
         JsonUtils.putValue(target, key, appBlockConfig.value1);
      }

      if (appBlockConfig.value2 != null && !appBlockConfig.value2.equals("")) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 63);
         JsonUtils.putValue(target, key, appBlockConfig.value2);
      }

      if (appBlockConfig.value3 != null && !appBlockConfig.value3.equals("")) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 105);
         JsonUtils.putValue(target, key, appBlockConfig.value3);
      }

      if (appBlockConfig.value4 != null && !appBlockConfig.value4.equals("")) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 114);
         JsonUtils.putValue(target, key, appBlockConfig.value4);
      }

      if (appBlockConfig.value5 != null && !appBlockConfig.value5.equals("")) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 107);
         JsonUtils.putValue(target, key, appBlockConfig.value5);
      }

      if (appBlockConfig.value6 != null && !appBlockConfig.value6.equals("")) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 228);
         JsonUtils.putValue(target, key, appBlockConfig.value6);
      }

      return result;
   }
}
