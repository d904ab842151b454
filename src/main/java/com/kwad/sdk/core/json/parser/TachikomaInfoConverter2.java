/*
 * Maps the type, status and text of a TachikomaInfo to and from a JSONObject. readJson and
 * writeJson cast the model and hand off to static helpers, which read with opt* getters and write
 * only non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDeobfuscator;

import org.json.JSONObject;

public final class TachikomaInfoConverter2 implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      fillFromJson((TachikomaInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      return toJson((TachikomaInfo)model, json);
   }

   /**
    * A null json is ignored; otherwise all three fields are overwritten, with missing keys giving
    * 0, 0 and an empty string.
    */
   private static void fillFromJson(TachikomaInfo info, JSONObject json) {
      if (json != null) {
         info.type = json.optInt(StringDecoder.decode(new byte[]{}, 139));
         info.status = json.optInt(StringDeobfuscator.decrypt2(new byte[]{}, 33));
         info.text = json.optString(StringDeobfuscator.decrypt2(new byte[]{}, 211));
         // a JSON null comes back from optString as the text "null"
         if (JSONObject.NULL.toString().equals(info.text)) {
            info.text = "";
         }

      }
   }

   /**
    * Keys go into the caller's object when one is passed, and that same object is returned.
    */
   private static JSONObject toJson(TachikomaInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Zero ints and null or empty text are omitted; type 2, status 0 and text "" write only the
      // type key.
      if (info.type != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 228), info.type);
      }

      if (info.status != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 149), info.status);
      }

      if (info.text != null && !info.text.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 209), info.text);
      }

      return result;
   }
}
