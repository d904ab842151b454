/*
 * Converts AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a JSONObject
 * through the JsonParser interface.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import shield.runtime.strings.decode.util.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((AdInfo.AdTrackInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdInfo.AdTrackInfo)model, json);
   }

   private static void readFromJson(AdInfo.AdTrackInfo info, JSONObject json) {
      if(json != null) {
         info.type = json.optInt(ByteStringDecoder.decode(new byte[]{}, 219));
         // urls becomes a new empty list on every non-null parse. A missing or non-array key
         // therefore gives an empty list rather than null or the old list.
         info.urls = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 64));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each element is cast to String. A number, or a JSON null (opt returns
               // JSONObject.NULL), throws ClassCastException and stops the parse with the earlier
               // URLs already added.
               info.urls.add((String)array.opt(i));
            }
         }
      }

   }

   private static JSONObject writeToJson(AdInfo.AdTrackInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(info.type != 0) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 146), info.type);
      }

      // urls is put unconditionally. type is omitted when 0, and optInt restores that 0 on read.
      JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 111), info.urls);
      return result;
   }
}
