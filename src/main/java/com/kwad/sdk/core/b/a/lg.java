/*
 * Converts a video play statistics model to and from JSON. It covers the long fields Zv, Zw, Zx,
 * videoDuration, llsid, creativeId and VU, the int Zc, and the strings videoUrl and Zu. The
 * interface methods cast the model and call static helpers. Reading takes each key with the
 * org.json opt methods. Writing skips fields at zero or empty so the JSON holds only set values,
 * and reading an absent key restores that same default.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

// Reads and writes the video play statistics model as JSON; string fields holding JSON null are read as empty.
public final class lg implements com.kwad.sdk.core.d_2 {
   @Override
   public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
      com.kwad.components.core.video.a.d.b result = (com.kwad.components.core.video.a.d.b)model;
      a(result, json);
   }

   @Override
   public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
      com.kwad.components.core.video.a.d.b result = (com.kwad.components.core.video.a.d.b)model;
      return b(result, json);
   }

   private static void a(com.kwad.components.core.video.a.d.b result, org.json.JSONObject json) {
      // A null object is a no-op, and the model is not cleared.
      if (json == null) {
      }
      else {
         // Each optLong or optInt returns 0 for an absent or non-numeric key, so a partial object
         // leaves the remaining fields at 0.
         result.Zv = json.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 89));
         result.Zw = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 54));
         result.Zx = json.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 65));
         result.videoDuration = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 22));
         result.Zc = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 84));
         // optString gives an empty string for an absent key. A JSON null arrives as the text of
         // JSONObject.NULL and is emptied by the check below.
         result.videoUrl = json.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 7));
         if (org.json.JSONObject.NULL.toString().equals(result.videoUrl)) {
            result.videoUrl = "";
         }

         result.llsid = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 153));
         result.creativeId = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 203));
         result.VU = json.optLong(com.d.wa.StringDecoder.decode(new byte[]{}, 232));
         result.Zu = json.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 82));
         if (org.json.JSONObject.NULL.toString().equals(result.Zu)) {
            result.Zu = "";
         }
      }
   }

   private static JSONObject b(com.kwad.components.core.video.a.d.b result, org.json.JSONObject json) {
      // For a null target a new object is created; otherwise the caller's object receives the keys
      // and is returned.
      if (json == null) {
         json = new JSONObject();
      }

      // Each long is written only when it is non-zero. For example, a videoDuration of 0 adds no
      // key, and reading that object gives 0 again.
      if (result.Zv != 0L) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 145), result.Zv);
      }

      if (result.Zw != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 175), result.Zw);
      }

      if (result.Zx != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 127), result.Zx);
      }

      if (result.videoDuration != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 145), result.videoDuration);
      }

      if (result.Zc != 0) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 233), result.Zc);
      }

      // A null or empty videoUrl adds no key and reads back as an empty string, so null is not
      // preserved.
      if (result.videoUrl != null && !result.videoUrl.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 128), result.videoUrl);
      }

      if (result.llsid != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 133), result.llsid);
      }

      if (result.creativeId != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 75), result.creativeId);
      }

      if (result.VU != 0L) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 40), result.VU);
      }

      // Zu follows the same rule as videoUrl: only a non-empty value is written.
      if (result.Zu != null && !result.Zu.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 116), result.Zu);
      }

      return json;
   }
}
