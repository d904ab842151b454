/*
 * Binds WebCardParams to JSON: an ad download flag, card status, display mode, page type, nested
 * WebViewInfo, enabled flag, creative id, page URL, card id, ad style and two rule flags.
 * readFields reads every field, four of them with a fallback parsed from a string at run time, and
 * rebuilds the nested WebViewInfo. writeFields always emits page type, WebViewInfo, enabled,
 * creative id and ad style, and emits the rest only when they are non-zero, true or non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebCardParams;
import com.kwad.sdk.core.webview.handler.card.WebViewInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.app.crypt.StringDecoder;
import lib.crypt.text.cipher.strings.StringCipher;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      readFields((WebCardParams)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return writeFields((WebCardParams)jsonModel, jsonObject);
   }

   private static void readFields(WebCardParams webCardParams, JSONObject jsonObject) {
      if (jsonObject != null) {
         // Keys without a fallback read as false or 0 when they are missing or of the wrong type.
         webCardParams.downloadAd = jsonObject.optBoolean(StringCipher.decrypt(new byte[0], 201));
         webCardParams.cardStatus = jsonObject.optInt(StringCipher.decrypt(new byte[0], 142));
         webCardParams.displayMode = jsonObject.optInt(StringDecoder.decode(new byte[0], 32));
         // The fallback is parsed on every call, even when the key is present. new Integer(String)
         // throws NumberFormatException if that text is not an integer; the same holds for the
         // adStyle fallback below.
         webCardParams.pageType = jsonObject.optInt(StringDecoder.decode(new byte[0], 198), (new Integer(StringDecoder.decode(new byte[0], 85))).intValue());
         // The nested WebViewInfo is replaced on each read. It is parsed from whatever
         // optJSONObject returns, which is null for a missing or non-object value.
         webCardParams.webViewInfo = new WebViewInfo();
         WebViewInfo webViewInfo = webCardParams.webViewInfo;
         JSONObject webViewJson = jsonObject.optJSONObject(StringCipher.decrypt(new byte[0], 147));
         webViewInfo.parseJson(webViewJson);
         // new Boolean(String) gives true only for "true" in any letter case and never throws, so
         // this fallback is always true or false. new Long on the next line throws on non-numeric
         // text, as new Integer does.
         webCardParams.enabled = jsonObject.optBoolean(StringCipher.decrypt(new byte[0], 78), (new Boolean(StringDecoder.decode(new byte[0], 252))).booleanValue());
         webCardParams.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[0], 178), (new Long(StringDecoder.decode(new byte[0], 208))).longValue());
         webCardParams.pageUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 251));
         // Turns the "null" text that optString returns for a JSON null into an empty string,
         // which writeFields then leaves out.
         if (JSONObject.NULL.toString().equals(webCardParams.pageUrl)) {
            webCardParams.pageUrl = "";
         }

         webCardParams.cardId = jsonObject.optInt(StringDecoder.decode(new byte[0], 34));
         webCardParams.adStyle = jsonObject.optInt(StringCipher.decrypt(new byte[0], 191), (new Integer(StringDecoder.decode(new byte[0], 62))).intValue());
         webCardParams.hasCreativeRule = jsonObject.optBoolean(StringCipher.decrypt(new byte[0], 177));
         webCardParams.hasAdStyle = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 202));
      }
   }

   private static JSONObject writeFields(WebCardParams webCardParams, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // downloadAd, cardStatus and displayMode are written only when true or non-zero, so their
      // default values produce no entries.
      if (webCardParams.downloadAd) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 158);
         boolean downloadAd = webCardParams.downloadAd;
         JsonUtils.putValue(target, key, downloadAd);
      }

      if (webCardParams.cardStatus != 0) {
         JSONObject target = result;
         String key = StringDecoder.decode(new byte[0], 195);
         int cardStatus = webCardParams.cardStatus;
         JsonUtils.putValue(target, key, cardStatus);
      }

      if (webCardParams.displayMode != 0) {
         JSONObject target = result;
         String key = StringCipher.decrypt(new byte[0], 146);
         int displayMode = webCardParams.displayMode;
         JsonUtils.putValue(target, key, displayMode);
      }

      // From here, page type, the nested WebViewInfo, enabled and creative id are written with no
      // check. Their keys are therefore present even when the values are 0 or false.
      JSONObject target = result;
      String key = StringDecoder.decode(new byte[0], 45);
      int pageType = webCardParams.pageType;
      JsonUtils.putValue(target, key, pageType);
      target = result;
      key = StringCipher.decrypt(new byte[0], 12);
      WebViewInfo webViewInfo = webCardParams.webViewInfo;
      JsonUtils.putJsonModel(target, key, webViewInfo);
      target = result;
      key = StringCipher.decrypt(new byte[0], 93);
      boolean enabled = webCardParams.enabled;
      JsonUtils.putValue(target, key, enabled);
      target = result;
      key = StringCipher.decrypt(new byte[0], 233);
      long creativeId = webCardParams.creativeId;
      JsonUtils.putValue(target, key, creativeId);
      if (webCardParams.pageUrl != null && !webCardParams.pageUrl.equals("")) {
         target = result;
         key = StringCipher.decrypt(new byte[0], 138);
         String pageUrl = webCardParams.pageUrl;
         JsonUtils.putValue(target, key, pageUrl);
      }

      // cardId is skipped when 0, while adStyle just below is always written.
      if (webCardParams.cardId != 0) {
         target = result;
         key = StringCipher.decrypt(new byte[0], 191);
         int cardId = webCardParams.cardId;
         JsonUtils.putValue(target, key, cardId);
      }

      target = result;
      key = StringCipher.decrypt(new byte[0], 105);
      int adStyle = webCardParams.adStyle;
      JsonUtils.putValue(target, key, adStyle);
      // The two rule flags are written only when true; a false flag leaves no key.
      if (webCardParams.hasCreativeRule) {
         target = result;
         key = StringCipher.decrypt(new byte[0], 171);
         boolean hasCreativeRule = webCardParams.hasCreativeRule;
         JsonUtils.putValue(target, key, hasCreativeRule);
      }

      if (webCardParams.hasAdStyle) {
         target = result;
         key = StringCipher.decrypt(new byte[0], 109);
         boolean hasAdStyle = webCardParams.hasAdStyle;
         JsonUtils.putValue(target, key, hasAdStyle);
      }

      return result;
   }
}
