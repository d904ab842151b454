/*
 * Converts a crash-info model to and from a JSONObject; the model holds three string lists and a
 * double ratio. Parsing rebuilds each list from a JSON array and reads the ratio with a fallback
 * value. Serializing passes all four values on without the zero or empty checks that the other
 * converters make.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class CrashInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseCrashInfo((CrashInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toCrashInfoJson((CrashInfo)model, object);
   }

   private static void parseCrashInfo(CrashInfo info, JSONObject object) {
      if (object != null) {
         int startIndex = 0;
         // Each parse replaces the list with a new one, so a missing or non-array key leaves an
         // empty list rather than null or the earlier contents.
         info.firstList = new ArrayList<>();
         JSONArray array = object.optJSONArray(StringDecrypter.decrypt(new byte[0], 181));
         int i;
         if (array != null) {
            for(i = 0; i < array.length(); ++i) {
               // Every element must be a JSON string; a number or a JSON null in the array makes
               // the cast throw ClassCastException.
               info.firstList.add((String)array.opt(i));
            }
         }

         info.secondList = new ArrayList<>();
         array = object.optJSONArray(StringDecoder.decode(new byte[0], 51));
         if (array != null) {
            for(i = 0; i < array.length(); ++i) {
               info.secondList.add((String)array.opt(i));
            }
         }

         info.thirdList = new ArrayList<>();
         array = object.optJSONArray(StringDecoder.decode(new byte[0], 196));
         if (array != null) {
            // startIndex is 0, so this loop copies from the first element, as the two loops above
            // do.
            for(i = startIndex; i < array.length(); ++i) {
               info.thirdList.add((String)array.opt(i));
            }
         }

         // the fallback value is parsed from a decoded string
         info.ratio = object.optDouble(StringDecoder.decode(new byte[0], 47), (new Double(StringDecrypter.decrypt(new byte[0], 12))).doubleValue());
      }
   }

   private static JSONObject toCrashInfoJson(CrashInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      // The values go to putValue with no emptiness or zero check, so empty lists and a zero ratio
      // are passed on as well.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 15), info.firstList);
      JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 202), info.secondList);
      JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 38), info.thirdList);
      JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 127), info.ratio);
      return result;
   }
}
