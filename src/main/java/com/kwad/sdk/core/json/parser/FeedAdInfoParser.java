/*
 * Maps an AdStyleInfo.FeedAdInfo to and from JSON: a template configuration string and a height
 * ratio. The JsonParser entry points cast the model and delegate to readFields and writeFields,
 * which skip empty values on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;
import lib.crypt.text.cipher.strings.StringCipher;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((AdStyleInfo.FeedAdInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((AdStyleInfo.FeedAdInfo)jsonModel, jsonObject);
   }

   private static void readFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         feedAdInfo.templateConfig = jsonObject.optString(StringCipher.decrypt(new byte[0], 169));
         // org.json's optString turns a JSON null into the text "null". This check maps that text,
         // and also a literal "null" string, to the empty string.
         if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
         }

         // A missing or non-numeric value gives NaN, not zero, so it passes the non-zero test in
         // writeFields.
         feedAdInfo.heightRatio = jsonObject.optDouble(StringCipher.decrypt(new byte[0], 123));
      }
   }

   private static JSONObject writeFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      // When a target is passed, fields are added to it in place and the same object is returned.
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // A null or empty config is left out, and a ratio of exactly 0.0 is skipped below. The
      // output therefore holds only set values.
      if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 253);
         JsonUtils.putValue(target, key, feedAdInfo.templateConfig);
      }

      if (feedAdInfo.heightRatio != 0.0D) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 58);
         JsonUtils.putValue(target, key, feedAdInfo.heightRatio);
      }

      return result;
   }
}
