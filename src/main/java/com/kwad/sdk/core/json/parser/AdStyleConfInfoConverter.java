/*
 * Reads and writes the ad style configuration model AdInfo.AdStyleConfInfo to and from a
 * JSONObject for the JsonParser interface. parseJson and toJson only cast the generic model and
 * pass it to a static reader or writer, so any other JsonModel type throws ClassCastException. The
 * reader copies flat int, long and boolean fields and rebuilds two nested models. The writer skips
 * zero and false values, except for the three fields read with an explicit default, and always
 * puts both nested models.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.strings.decode.util.ByteStringDecoder;

import org.json.JSONObject;

public final class AdStyleConfInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((AdInfo.AdStyleConfInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdInfo.AdStyleConfInfo)model, json);
   }

   /**
    * A null json returns at once and leaves every field of info as it was. Otherwise each field is
    * overwritten, and a missing key gives optInt or optLong 0 and optBoolean false, unless a
    * default is passed.
    */
   private static void readFromJson(AdInfo.AdStyleConfInfo info, JSONObject json) {
      if(json != null) {
         // The fallback is built with new Integer from a decoded string, before optInt is called.
         // A string that is not a decimal int therefore throws NumberFormatException on every
         // parse, even when the key is present.
         info.fullScreenSkipShowTime = json.optInt(ByteStringDecoder.decode(new byte[]{}, 28), new Integer(StringDecoder.decode(new byte[]{}, 151)).intValue());
         info.rewardSkipConfirmSwitch = json.optInt(ByteStringDecoder.decode(new byte[]{}, 209), new Integer(ByteStringDecoder.decode(new byte[]{}, 136)).intValue());
         info.closeDelaySeconds = json.optLong(ByteStringDecoder.decode(new byte[]{}, 134));
         info.playableCloseSeconds = json.optLong(StringDecoder.decode(new byte[]{}, 146));
         info.rewardVideoInteractSwitch = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 214));
         // A fresh nested model is assigned before parsing, so any earlier instance is dropped.
         // Its parseJson receives null when the key is absent or is not an object.
         info.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
         info.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 12)));
         info.adPushSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 16));
         info.adPushShowAfterTime = json.optInt(ByteStringDecoder.decode(new byte[]{}, 190));
         info.adPushIntervalTime = json.optInt(StringDecoder.decode(new byte[]{}, 191), new Integer(StringDecoder.decode(new byte[]{}, 157)).intValue());
         info.nativeAdInfo = new AdInfo.NativeAdInfo();
         info.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 14)));
         info.useNativeForOuterLiveAd = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 198));
         info.adPushDownloadJumpType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 156));
         info.actionBarType = json.optInt(StringDecoder.decode(new byte[]{}, 66));
         info.endCardType = json.optInt(StringDecoder.decode(new byte[]{}, 152));
         info.confirmCardType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 56));
         info.innerAdType = json.optInt(StringDecoder.decode(new byte[]{}, 70));
      }
   }

   /**
    * When a json object is given, the writer fills it in place and returns it, so keys already
    * there stay unless overwritten. A null json gets a new JSONObject.
    */
   private static JSONObject writeToJson(AdInfo.AdStyleConfInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // This field is written even when zero, because the reader substitutes its explicit default
      // for a missing key. If a stored 0 were skipped, it would read back as that default instead
      // of 0.
      JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 218), info.fullScreenSkipShowTime);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 88), info.rewardSkipConfirmSwitch);
      // Zero and false values are left out from here on. Reading them back still yields 0 or
      // false, because these keys are read with no explicit default.
      if(info.closeDelaySeconds != 0L) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 70), info.closeDelaySeconds);
      }

      if(info.playableCloseSeconds != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 119), info.playableCloseSeconds);
      }

      if(info.rewardVideoInteractSwitch) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 22), info.rewardVideoInteractSwitch);
      }

      // Nested models are put with no emptiness check, unlike the flat fields around them.
      JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 195), info.adShowVideoH5Info);
      if(info.adPushSwitch) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 166), info.adPushSwitch);
      }

      if(info.adPushShowAfterTime != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 108), info.adPushShowAfterTime);
      }

      // Like the first two fields, this one is always written, because its read uses an explicit
      // default.
      JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 14), info.adPushIntervalTime);
      JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 199), info.nativeAdInfo);
      if(info.useNativeForOuterLiveAd) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 139), info.useNativeForOuterLiveAd);
      }

      if(info.adPushDownloadJumpType != 0) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 33), info.adPushDownloadJumpType);
      }

      if(info.actionBarType != 0) {
         JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 125), info.actionBarType);
      }

      if(info.endCardType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 15), info.endCardType);
      }

      if(info.confirmCardType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 7), info.confirmCardType);
      }

      if(info.innerAdType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 5), info.innerAdType);
      }

      return result;
   }
}
