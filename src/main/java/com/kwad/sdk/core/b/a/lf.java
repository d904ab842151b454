/*
 * Maps a video play result model to and from JSON: code, msg, videoUrl, llsid, creativeId and the
 * fields VU and Zu. The public methods cast the model and delegate to static helpers that hold the
 * field logic. Reading fills every listed field. Writing omits any field at its default, zero or
 * an empty string, which reading maps back to the same default.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

// Reads and writes the video play result model as JSON; string fields holding JSON null are read as empty.
public final class lf implements com.kwad.sdk.core.d_2 {
   @Override
   public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
      com.kwad.components.core.video.a.d.a_2 result = (com.kwad.components.core.video.a.d.a_2)model;
      a(result, json);
   }

   @Override
   public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
      com.kwad.components.core.video.a.d.a_2 result = (com.kwad.components.core.video.a.d.a_2)model;
      return b(result, json);
   }

   private static void a(com.kwad.components.core.video.a.d.a_2 result, org.json.JSONObject json) {
      // A null input changes nothing, and the fields keep their prior values.
      if (json == null) {
      }
      else {
         // code, llsid, creativeId and VU become 0 when their key is missing or not numeric.
         result.code = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 134));
         // A JSON null read by optString comes back as the text of JSONObject.NULL, and comparing
         // against that text maps it to an empty string; videoUrl and Zu below get the same
         // treatment.
         result.msg = json.optString(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 77));
         if (org.json.JSONObject.NULL.toString().equals(result.msg)) {
            result.msg = "";
         }

         result.videoUrl = json.optString(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 254));
         if (org.json.JSONObject.NULL.toString().equals(result.videoUrl)) {
            result.videoUrl = "";
         }

         result.llsid = json.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 227));
         result.creativeId = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 186));
         result.VU = json.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 120));
         result.Zu = json.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 156));
         if (org.json.JSONObject.NULL.toString().equals(result.Zu)) {
            result.Zu = "";
         }
      }
   }

   private static JSONObject b(com.kwad.components.core.video.a.d.a_2 result, org.json.JSONObject json) {
      // Keys go into the caller's object when one is given; otherwise a fresh object is created
      // and returned.
      if (json == null) {
         json = new JSONObject();
      }

      // A code of 0 writes no key, and the reader's optInt gives 0 for the absent key, so the
      // value is kept.
      if (result.code != 0) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 75), result.code);
      }

      // A null msg and an empty msg both produce no key, so both read back as an empty string.
      if (result.msg != null && !result.msg.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 133), result.msg);
      }

      if (result.videoUrl != null && !result.videoUrl.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 252), result.videoUrl);
      }

      if (result.llsid != 0L) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 235), result.llsid);
      }

      if (result.creativeId != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 20), result.creativeId);
      }

      if (result.VU != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 163), result.VU);
      }

      if (result.Zu != null && !result.Zu.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 210), result.Zu);
      }

      return json;
   }
}
