/*
 * Converts an error model with the fields afj, errorCode, errorReason and pj to and from JSON. The
 * public methods cast the model and delegate to static helpers. Reading fills all four fields from
 * their keys, and writing emits only the fields that are non-zero or non-empty.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

// Reads and writes the tachikoma error model as JSON; string fields holding JSON null are read as empty.
public final class lh implements com.kwad.sdk.core.d_2 {
   @Override
   public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
      com.kwad.components.core.webview.tachikoma.c.y result = (com.kwad.components.core.webview.tachikoma.c.y)model;
      a(result, json);
   }

   @Override
   public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
      com.kwad.components.core.webview.tachikoma.c.y result = (com.kwad.components.core.webview.tachikoma.c.y)model;
      return b(result, json);
   }

   private static void a(com.kwad.components.core.webview.tachikoma.c.y result, org.json.JSONObject json) {
      // With a null object the model keeps its current values.
      if (json == null) {
      }
      else {
         result.afj = json.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 193));
         if (org.json.JSONObject.NULL.toString().equals(result.afj)) {
            result.afj = "";
         }

         // errorCode and pj are read with optInt, which gives 0 when the key is missing or not a
         // number.
         result.errorCode = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 168));
         result.errorReason = json.optString(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 147));
         if (org.json.JSONObject.NULL.toString().equals(result.errorReason)) {
            result.errorReason = "";
         }

         result.pj = json.optInt(app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 230));
      }
   }

   private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.y result, org.json.JSONObject json) {
      // A null target is replaced by a new object; a given object has the keys added and is
      // returned.
      if (json == null) {
         json = new JSONObject();
      }

      if (result.afj != null && !result.afj.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 173), result.afj);
      }

      // An errorCode of 0 is left out, and reading it back through optInt still yields 0.
      if (result.errorCode != 0) {
         com.kwad.sdk.utils.x.putValue(json, app.crypt.text.codec.runtime.StringCipher.decode(new byte[]{}, 68), result.errorCode);
      }

      // A null or empty errorReason writes no key and reads back as an empty string.
      if (result.errorReason != null && !result.errorReason.equals("")) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 203), result.errorReason);
      }

      if (result.pj != 0) {
         com.kwad.sdk.utils.x.putValue(json, com.d.wa.StringDecoder.decode(new byte[]{}, 215), result.pj);
      }

      return json;
   }
}
