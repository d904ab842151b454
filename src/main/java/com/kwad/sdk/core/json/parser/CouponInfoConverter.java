/*
 * Converts a coupon model with nine string fields to and from a JSONObject. Parsing reads each
 * field with optString, which gives an empty string for a missing key, and turns a JSON null into
 * an empty string too, so no field is null after parsing. Serializing writes a field only when it
 * is non-null and non-empty, into the caller's object or a new one, so an empty field becomes an
 * absent key and parses back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class CouponInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast throws ClassCastException if the model is not a CouponInfo.
      parseCouponInfo((CouponInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toCouponInfoJson((CouponInfo)model, object);
   }

   private static void parseCouponInfo(CouponInfo info, JSONObject object) {
      // A null object leaves every field of the model unchanged.
      if (object != null) {
         // optString yields the text "null" for JSON null values; store an empty string instead
         info.displayName = object.optString(StringDecoder.decode(new byte[0], 205));
         if (JSONObject.NULL.toString().equals(info.displayName)) {
            info.displayName = "";
         }

         info.displayTitle = object.optString(StringDecrypter.decrypt(new byte[0], 39));
         if (JSONObject.NULL.toString().equals(info.displayTitle)) {
            info.displayTitle = "";
         }

         // These fields are strings, so when the JSON holds a number, optString stores its text
         // form.
         info.displayValue = object.optString(StringDecoder.decode(new byte[0], 219));
         if (JSONObject.NULL.toString().equals(info.displayValue)) {
            info.displayValue = "";
         }

         info.displayBase = object.optString(StringDecrypter.decrypt(new byte[0], 83));
         if (JSONObject.NULL.toString().equals(info.displayBase)) {
            info.displayBase = "";
         }

         info.displayType = object.optString(StringDecrypter.decrypt(new byte[0], 156));
         if (JSONObject.NULL.toString().equals(info.displayType)) {
            info.displayType = "";
         }

         info.displayActionWords = object.optString(StringDecoder.decode(new byte[0], 120));
         if (JSONObject.NULL.toString().equals(info.displayActionWords)) {
            info.displayActionWords = "";
         }

         info.displayDiscount = object.optString(StringDecoder.decode(new byte[0], 250));
         if (JSONObject.NULL.toString().equals(info.displayDiscount)) {
            info.displayDiscount = "";
         }

         // startFetchTime and endFetchTime are kept as strings and never parsed into numbers, so
         // their format is whatever the JSON carries.
         info.startFetchTime = object.optString(StringDecoder.decode(new byte[0], 14));
         if (JSONObject.NULL.toString().equals(info.startFetchTime)) {
            info.startFetchTime = "";
         }

         info.endFetchTime = object.optString(StringDecrypter.decrypt(new byte[0], 53));
         if (JSONObject.NULL.toString().equals(info.endFetchTime)) {
            info.endFetchTime = "";
         }

      }
   }

   private static JSONObject toCouponInfoJson(CouponInfo info, JSONObject object) {
      // A non-null object gets the keys added to it and is returned as the same instance; a null
      // object is replaced by a fresh one.
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      // Each block below applies the same test, skipping null and "". A field that holds the text
      // "null" passes this test and is written, but parsing reads it back as an empty string.
      String value = info.displayName;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 156), info.displayName);
      }

      value = info.displayTitle;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 7), info.displayTitle);
      }

      value = info.displayValue;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 149), info.displayValue);
      }

      value = info.displayBase;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 166), info.displayBase);
      }

      value = info.displayType;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 26), info.displayType);
      }

      value = info.displayActionWords;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 44), info.displayActionWords);
      }

      value = info.displayDiscount;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 108), info.displayDiscount);
      }

      value = info.startFetchTime;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 246), info.startFetchTime);
      }

      value = info.endFetchTime;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 212), info.endFetchTime);
      }

      return result;
   }
}
