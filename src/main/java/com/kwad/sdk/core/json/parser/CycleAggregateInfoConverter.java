/*
 * Converts a model holding three icon URL strings to and from a JSONObject. Parsing turns missing
 * keys and JSON nulls into empty strings, so none of the three fields is null afterwards.
 * Serializing writes only the non-empty fields, into the given object, or into a new one when that
 * object is null. Each key is computed by a decode call on every conversion.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class CycleAggregateInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast requires an AdMatrixInfo.CycleAggregateInfo; any other model throws
      // ClassCastException.
      parseCycleAggregate((AdMatrixInfo.CycleAggregateInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toCycleAggregateJson((AdMatrixInfo.CycleAggregateInfo)model, object);
   }

   private static void parseCycleAggregate(AdMatrixInfo.CycleAggregateInfo info, JSONObject object) {
      if (object != null) {
         // optString yields the text "null" for JSON null values; store an empty string instead
         info.cutIconUrl = object.optString(StringDecrypter.decrypt(new byte[0], 201));
         if (JSONObject.NULL.toString().equals(info.cutIconUrl)) {
            info.cutIconUrl = "";
         }

         info.refreshIconUrl = object.optString(StringDecrypter.decrypt(new byte[0], 205));
         if (JSONObject.NULL.toString().equals(info.refreshIconUrl)) {
            info.refreshIconUrl = "";
         }

         info.convertIconUrl = object.optString(StringDecoder.decode(new byte[0], 251));
         if (JSONObject.NULL.toString().equals(info.convertIconUrl)) {
            info.convertIconUrl = "";
         }

      }
   }

   private static JSONObject toCycleAggregateJson(AdMatrixInfo.CycleAggregateInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      // For example, a cutIconUrl of "" or null leaves the key out, and parsing that output gives
      // "" again.
      String value = info.cutIconUrl;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 14), info.cutIconUrl);
      }

      value = info.refreshIconUrl;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 159), info.refreshIconUrl);
      }

      value = info.convertIconUrl;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 220), info.convertIconUrl);
      }

      return result;
   }
}
