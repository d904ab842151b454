/*
 * Converts a player status model with two int fields, type and behavior, to and from JSON; the
 * interface methods cast the model and call static helpers.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

// Reads and writes VideoPlayerStatus as JSON; the player behavior is always written.
public final class li implements com.kwad.sdk.core.d_2 {
   @Override
   public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
      com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus = (com.kwad.sdk.core.response.model.VideoPlayerStatus)model;
      a(videoPlayerStatus, json);
   }

   @Override
   public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
      com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus = (com.kwad.sdk.core.response.model.VideoPlayerStatus)model;
      return b(videoPlayerStatus, json);
   }

   private static void a(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, org.json.JSONObject json) {
      // A null input leaves both fields unchanged.
      if (json == null) {
      }
      else {
         videoPlayerStatus.mVideoPlayerType = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 212));
         // For a missing behavior key, Integer.valueOf parses the fallback from a decoded string,
         // and it does so on every read because arguments are evaluated first.
         videoPlayerStatus.mVideoPlayerBehavior = json.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 11), Integer.valueOf(com.d.wa.StringDecoder.decode(new byte[]{}, 164)));
      }
   }

   private static JSONObject b(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, org.json.JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A type of 0 writes no key, and optInt reads the absent key back as 0.
      if (videoPlayerStatus.mVideoPlayerType != 0) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 213), videoPlayerStatus.mVideoPlayerType);
      }

      // Writing behavior without a check keeps a value of 0; if it were skipped, reading would
      // give the parsed fallback instead.
      com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 224), videoPlayerStatus.mVideoPlayerBehavior);
      return json;
   }
}
