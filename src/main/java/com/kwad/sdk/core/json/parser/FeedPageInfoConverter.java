/*
 * Maps a FeedPageInfo to and from a JSONObject. readJson and writeJson only cast the model and
 * hand off to the private static fillFromJson and toJson. Reading copies each scalar with the opt*
 * getters and rebuilds the material list one element at a time through FeedMaterialInfo.parseJson.
 * Writing skips zero, null and empty values so their keys are absent, and the reader turns an
 * absent key back into 0 or an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import java.util.ArrayList;

import obfuscation.runtime.strings.codec.impl.StringDeobfuscator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonParser {
   @Override
   public final void readJson(JsonModel model, JSONObject json) {
      // Any model that is not a FeedPageInfo fails here with a ClassCastException before any field
      // is read.
      fillFromJson((FeedPageInfo)model, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel model, JSONObject json) {
      // The same cast applies when writing, so a wrong model type fails before any key is added.
      return toJson((FeedPageInfo)model, json);
   }

   /**
    * Does nothing when json is null, so the model keeps its old values; otherwise every field is
    * overwritten, and a missing key gives 0 for numbers and an empty string for text.
    */
   private static void fillFromJson(FeedPageInfo info, JSONObject json) {
      if (json != null) {
         info.status = json.optInt(StringDecoder.decode(new byte[]{}, 166));
         info.loadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 27));
         info.adNum = json.optInt(StringDecoder.decode(new byte[]{}, 119));
         info.type = json.optInt(StringDecoder.decode(new byte[]{}, 125));
         info.loadType = json.optLong(StringDeobfuscator.decrypt2(new byte[]{}, 107));
         info.loadDataDuration = json.optLong(StringDeobfuscator.decrypt2(new byte[]{}, 179));
         info.resourceLoadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 91));
         info.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 30));
         info.materialUrl = json.optString(StringDeobfuscator.decrypt2(new byte[]{}, 141));
         // a JSON null comes back from optString as the text "null"
         if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
         }

         info.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 236));
         info.renderType = json.optInt(StringDeobfuscator.decrypt2(new byte[]{}, 170));
         info.expectedRenderType = json.optInt(StringDeobfuscator.decrypt2(new byte[]{}, 189));
         info.convertDuration = json.optLong(StringDecoder.decode(new byte[]{}, 71));
         info.extMsg = json.optString(StringDecoder.decode(new byte[]{}, 87));
         if (JSONObject.NULL.toString().equals(info.extMsg)) {
            info.extMsg = "";
         }

         info.abParams = json.optString(StringDecoder.decode(new byte[]{}, 85));
         if (JSONObject.NULL.toString().equals(info.abParams)) {
            info.abParams = "";
         }

         info.callbackType = json.optInt(StringDecoder.decode(new byte[]{}, 3));
         // The list is replaced on every non-null read, so a payload with no array leaves an empty
         // list rather than the previous entries or null.
         info.materialInfoList = new ArrayList<>();
         JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 17));
         if (array != null) {
            // Elements are appended in array order; optJSONObject yields null for an element that
            // is not an object, and that null is still passed to parseJson.
            for(int i = 0; i < array.length(); ++i) {
               FeedPageInfo.FeedMaterialInfo materialInfo = new FeedPageInfo.FeedMaterialInfo();
               materialInfo.parseJson(array.optJSONObject(i));
               info.materialInfoList.add(materialInfo);
            }
         }

      }
   }

   /**
    * When the caller passes an object, keys are written into it, its existing keys are kept and
    * the same instance is returned; a new object is made only for a null argument.
    */
   private static JSONObject toJson(FeedPageInfo info, JSONObject json) {
      JSONObject result;
      if (json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Each zero check drops a default value: a status of 0 writes no key, and fillFromJson reads
      // the absent key back as 0 through optInt, so the value survives a write and read.
      if (info.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 137), info.status);
      }

      if (info.loadStatus != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 151), info.loadStatus);
      }

      if (info.adNum != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 97), info.adNum);
      }

      if (info.type != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 62), info.type);
      }

      if (info.loadType != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 201), info.loadType);
      }

      if (info.loadDataDuration != 0L) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 76), info.loadDataDuration);
      }

      if (info.resourceLoadDuration != 0L) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 29), info.resourceLoadDuration);
      }

      if (info.materialType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 186), info.materialType);
      }

      // Text fields need both checks: null and the empty string are both skipped, and either one
      // reads back as an empty string.
      if (info.materialUrl != null && !info.materialUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 36), info.materialUrl);
      }

      if (info.renderDuration != 0L) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 72), info.renderDuration);
      }

      if (info.renderType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 208), info.renderType);
      }

      if (info.expectedRenderType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 203), info.expectedRenderType);
      }

      if (info.convertDuration != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 123), info.convertDuration);
      }

      if (info.extMsg != null && !info.extMsg.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 147), info.extMsg);
      }

      if (info.abParams != null && !info.abParams.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 62), info.abParams);
      }

      if (info.callbackType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 230), info.callbackType);
      }

      // Unlike the scalar fields, the list is written with no null or empty check.
      JsonUtils.putValue(result, StringDeobfuscator.decrypt2(new byte[]{}, 219), info.materialInfoList);
      return result;
   }
}
