/*
 * Reads two numeric fields of an action-bar model from a JSONObject and writes them back, with the
 * interface methods casting the generic model and passing it to private static helpers. Each key
 * comes from a decode call made at run time. Zero stands for absent in both directions: parsing
 * gives 0 for a missing key, and serializing leaves out a zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class ActionBarInfoNewConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast throws ClassCastException for any model that is not an
      // AdMatrixInfo.ActionBarInfoNew.
      parseActionBar((AdMatrixInfo.ActionBarInfoNew)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toActionBarJson((AdMatrixInfo.ActionBarInfoNew)model, object);
   }

   private static void parseActionBar(AdMatrixInfo.ActionBarInfoNew info, JSONObject object) {
      if (object != null) {
         info.maxTimeOut = object.optLong(StringDecrypter.decrypt(new byte[0], 219));
         info.cardType = object.optInt(StringDecrypter.decrypt(new byte[0], 10));
      }
   }

   private static JSONObject toActionBarJson(AdMatrixInfo.ActionBarInfoNew info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.maxTimeOut != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 68), info.maxTimeOut);
      }

      if (info.cardType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 12), info.cardType);
      }

      return result;
   }
}
