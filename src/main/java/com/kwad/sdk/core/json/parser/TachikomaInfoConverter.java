/*
 * Reads and writes the single integer value of a Tachikoma value model, and leaves it out of the
 * output when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast makes this call pick the private static overload, which has the narrower
      // parameter type. Without the cast, the call would resolve to this method itself and
      // recurse.
      parseJson((TachikomaValueInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((TachikomaValueInfo)model, object);
   }

   private static void parseJson(TachikomaValueInfo info, JSONObject object) {
      if (object != null) {
         info.value = object.optInt(StringDecoder.decode(new byte[0], 237));
      }
   }

   private static JSONObject toJson(TachikomaValueInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.value != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 64), info.value);
      }

      return result;
   }
}
