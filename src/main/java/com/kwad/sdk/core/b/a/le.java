/*
 * Converts one video description model to and from a JSON object for the shared serializer
 * interface. The two interface methods only cast the model and hand off to private static helpers,
 * so a model of any other type fails with a ClassCastException. Reading copies each key into its
 * field, with a default when the key is missing. Writing adds a key only when the field differs
 * from its default, except for the two ratio fields, which are always written.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

// Reads and writes PhotoInfo.VideoInfo as JSON; string fields holding JSON null are read as empty.
public final class le implements com.kwad.sdk.core.d_2 {
   @Override
   public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
      com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo video = (com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo)model;
      a(video, json);
   }

   @Override
   public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
      com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo video = (com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo)model;
      return b(video, json);
   }

   private static void a(com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo video, org.json.JSONObject json) {
      // A null object leaves every field of the model as it was; nothing is reset.
      if (json == null) {
      }
      else {
         // optString gives an empty string for a missing key. A JSON null comes back as the text
         // of JSONObject.NULL, which the check below turns into an empty string, and a stored
         // string with that same text is emptied too.
         video.videoUrl = json.optString(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 63));
         if (org.json.JSONObject.NULL.toString().equals(video.videoUrl)) {
            video.videoUrl = "";
         }

         video.manifest = json.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 249));
         if (org.json.JSONObject.NULL.toString().equals(video.manifest)) {
            video.manifest = "";
         }

         video.firstFrame = json.optString(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 128));
         if (org.json.JSONObject.NULL.toString().equals(video.firstFrame)) {
            video.firstFrame = "";
         }

         // These long and int fields become 0 when the key is missing or not numeric.
         video.duration = json.optLong(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 165));
         video.size = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 118));
         video.width = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 53));
         video.height = json.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 199));
         // optDouble without a fallback gives NaN for a missing key, and NaN is not equal to 0.0,
         // so such a value passes the non-zero check in the writer.
         video.leftRatio = json.optDouble(com.d.wa.StringDecoder.decode(new byte[]{}, 130));
         video.topRatio = json.optDouble(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 115));
         // Double.valueOf parses the fallback from a decoded string on every read, even when the
         // key is present, because Java evaluates arguments before the call.
         video.widthRatio = json.optDouble(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 125), Double.valueOf(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 164)));
         video.heightRatio = json.optDouble(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 47), Double.valueOf(com.d.wa.StringDecoder.decode(new byte[]{}, 145)));
      }
   }

   private static JSONObject b(com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo video, org.json.JSONObject json) {
      // With no target object a new one is made; otherwise the keys are added to the caller's
      // object, which is returned.
      if (json == null) {
         json = new JSONObject();
      }

      // A null or empty string is left out. On read-back the missing key gives an empty string
      // again, so an empty value survives the round trip, but null does not.
      if (video.videoUrl != null && !video.videoUrl.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 84), video.videoUrl);
      }

      if (video.manifest != null && !video.manifest.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 155), video.manifest);
      }

      if (video.firstFrame != null && !video.firstFrame.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 27), video.firstFrame);
      }

      // Zero numbers are skipped: a duration of 0 writes no key, and optLong returns 0 for that
      // missing key, restoring the value.
      if (video.duration != 0L) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 233), video.duration);
      }

      if (video.size != 0) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 237), video.size);
      }

      if (video.width != 0) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 79), video.width);
      }

      if (video.height != 0) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 100), video.height);
      }

      if (video.leftRatio != 0.0) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 70), video.leftRatio);
      }

      if (video.topRatio != 0.0) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 65), video.topRatio);
      }

      // The ratios are written without a zero check. If a widthRatio of 0.0 were skipped, reading
      // would substitute the parsed fallback instead of 0.0.
      com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 44), video.widthRatio);
      com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 147), video.heightRatio);
      return json;
   }
}
