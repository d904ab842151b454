/*
 * Reads and writes three integer layout values of a cut-rule model: picture height, top margin and
 * safe-area height. The keys come from decode calls made at run time. Parsing gives 0 for a
 * missing or non-numeric key. Serializing skips zeros, so 0 also means unset, and a real zero
 * measurement is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import strings.runtime.crypto.decrypt.impl.StringDecrypter;

public final class CutRuleInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast to the nested AdInfo.CutRuleInfo type throws ClassCastException for any other
      // model.
      parseCutRule((AdInfo.CutRuleInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toCutRuleJson((AdInfo.CutRuleInfo)model, object);
   }

   private static void parseCutRule(AdInfo.CutRuleInfo info, JSONObject object) {
      if (object != null) {
         info.picHeight = object.optInt(StringDecrypter.decrypt(new byte[0], 124));
         info.viewTopMargin = object.optInt(StringDecoder.decode(new byte[0], 212));
         info.safeAreaHeight = object.optInt(StringDecoder.decode(new byte[0], 157));
      }
   }

   private static JSONObject toCutRuleJson(AdInfo.CutRuleInfo info, JSONObject object) {
      // A non-null object is filled in place and returned, so a caller can pass one in to merge
      // these keys into it.
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.picHeight != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 90), info.picHeight);
      }

      if (info.viewTopMargin != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 95), info.viewTopMargin);
      }

      if (info.safeAreaHeight != 0) {
         JsonUtils.putValue(result, StringDecrypter.decrypt(new byte[0], 244), info.safeAreaHeight);
      }

      return result;
   }
}
