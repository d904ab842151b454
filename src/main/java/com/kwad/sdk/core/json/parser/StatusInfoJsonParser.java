/*
 * Converts a StatusInfo, made of two int codes, two nested models and a list of StatusItem
 * entries, to and from a JSONObject. Reading creates new SplashAdInfo and NativeAdRequestInfo
 * objects and a new list each time, and hands each nested JSON object to that model's parseJson.
 * Writing filters only the ints, by non-zero value; the nested models and the list are always
 * passed to the JsonUtils helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.StatusItem;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((StatusInfo) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((StatusInfo) model, json);
   }

   private static void readFromJson(StatusInfo info, JSONObject json) {
      if(json != null) {
         // optInt yields 0 for a missing key or a value that cannot be read as a number, the same
         // value that writeToJson treats as absent.
         info.result = json.optInt(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 25));
         info.errorCode = json.optInt(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 218));
         info.splashAdInfo = new StatusInfo.SplashAdInfo();
         // optJSONObject returns null when the key is missing or is not an object, and parseJson
         // receives that null; the nested model is still created first.
         info.splashAdInfo.parseJson(json.optJSONObject(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 9)));
         info.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
         info.nativeAdRequestInfo.parseJson(json.optJSONObject(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 17)));
         // The list is replaced before the array lookup, so without an array the result is an
         // empty list.
         info.adInfoList = new ArrayList();
         JSONArray array = json.optJSONArray(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 182));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BaseJsonModel item = new StatusItem();
               item.parseJson(array.optJSONObject(i));
               ((List) info.adInfoList).add(item);
            }
         }

      }
   }

   private static JSONObject writeToJson(StatusInfo info, JSONObject json) {
      JSONObject target = json;
      if(json == null) {
         target = new JSONObject();
      }

      if(info.result != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 71), info.result);
      }

      if(info.errorCode != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, StringDecoder.decrypt2(new byte[]{}, 32), info.errorCode);
      }

      com.kwad.sdk.utils.JsonUtils.putModel(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 226), info.splashAdInfo);
      com.kwad.sdk.utils.JsonUtils.putModel(target, StringDecoder.decrypt2(new byte[]{}, 143), info.nativeAdRequestInfo);
      com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 224), info.adInfoList);
      return target;
   }
}
