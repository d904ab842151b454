/*
 * Maps AdStyleInfo to and from a JSONObject for the JsonParser interface by casting the model and
 * delegating to a static reader and writer. Five nested models are rebuilt on read and always put
 * on write. playableExtraData is written only when non-empty, and slideClick only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.decode.util.ByteStringDecoder;

import org.json.JSONObject;

public final class AdStyleInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((AdStyleInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdStyleInfo)model, json);
   }

   private static void readFromJson(AdStyleInfo info, JSONObject json) {
      if(json != null) {
         // Each nested model is replaced by a new instance even when its key is missing. In that
         // case its parseJson gets null from optJSONObject.
         info.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
         info.playDetailInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 207)));
         info.playEndInfo = new AdStyleInfo.PlayEndInfo();
         info.playEndInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 215)));
         info.feedAdInfo = new AdStyleInfo.FeedAdInfo();
         info.feedAdInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 211)));
         info.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
         info.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
         info.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
         info.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 251)));
         // optString returns an empty string for a missing key, and the check below also turns a
         // JSON null into an empty string. After a parse this field is therefore never null.
         info.playableExtraData = json.optString(ByteStringDecoder.decode(new byte[]{}, 18));
         // optString yields "null" for JSON null values
         if(JSONObject.NULL.toString().equals(info.playableExtraData)) {
            info.playableExtraData = "";
         }

         info.slideClick = json.optBoolean(StringDecoder.decode(new byte[]{}, 175));
      }
   }

   private static JSONObject writeToJson(AdStyleInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 153), info.playDetailInfo);
      JsonUtils.putModel(result, ByteStringDecoder.decode(new byte[]{}, 90), info.playEndInfo);
      JsonUtils.putModel(result, ByteStringDecoder.decode(new byte[]{}, 64), info.feedAdInfo);
      JsonUtils.putModel(result, ByteStringDecoder.decode(new byte[]{}, 195), info.adBrowseInfo);
      JsonUtils.putModel(result, ByteStringDecoder.decode(new byte[]{}, 48), info.extraDisplayInfo);
      // Skipping null and empty text matches the reader: an absent key reads back as an empty
      // string.
      String playableExtraData = info.playableExtraData;
      if(playableExtraData != null && !playableExtraData.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 43), info.playableExtraData);
      }

      // false is left out because optBoolean returns false for a missing key.
      if(info.slideClick) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 102), info.slideClick);
      }

      return result;
   }
}
