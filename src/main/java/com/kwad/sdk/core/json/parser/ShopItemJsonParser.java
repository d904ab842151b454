/*
 * Converts the four string fields of TKAdLiveShopItemInfo (itemId, imageUrl, title and price)
 * between the model and a JSONObject. Reading with a non-null object overwrites every field and
 * maps missing keys and JSON nulls to empty strings, so a partial object clears the fields it does
 * not contain. Writing applies the reverse filter: a field goes into the output only when it is
 * non-null and non-empty, and the output is the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;

import org.json.JSONObject;

public final class ShopItemJsonParser implements JsonParser {
   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((TKAdLiveShopItemInfo) model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((TKAdLiveShopItemInfo) model, json);
   }

   private static void readFromJson(TKAdLiveShopItemInfo info, JSONObject json) {
      if(json != null) {
         // optString coerces a non-string value to its text form, so a number stored under the key
         // is kept as text rather than rejected.
         info.itemId = json.optString(StringDecoder.decrypt2(new byte[]{}, 54));
         // treat a literal "null" string as empty
         if(JSONObject.NULL.toString().equals(info.itemId)) {
            info.itemId = "";
         }

         info.imageUrl = json.optString(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 41));
         if(JSONObject.NULL.toString().equals(info.imageUrl)) {
            info.imageUrl = "";
         }

         info.title = json.optString(StringDecoder.decrypt2(new byte[]{}, 83));
         if(JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.price = json.optString(StringDecoder.decrypt2(new byte[]{}, 54));
         if(JSONObject.NULL.toString().equals(info.price)) {
            info.price = "";
         }

      }
   }

   private static JSONObject writeToJson(TKAdLiveShopItemInfo info, JSONObject json) {
      JSONObject target = json;
      // When the caller passes an object, entries are added to it and that same object is
      // returned, so existing entries under other keys survive.
      if(json == null) {
         target = new JSONObject();
      }

      if(info.itemId != null && !info.itemId.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 200), info.itemId);
      }

      if(info.imageUrl != null && !info.imageUrl.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 171), info.imageUrl);
      }

      if(info.title != null && !info.title.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 138), info.title);
      }

      if(info.price != null && !info.price.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(target, com.codec.strings.StringDecoder.decrypt(new byte[]{}, 113), info.price);
      }

      return target;
   }
}
