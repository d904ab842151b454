/*
 * Maps numeric ids to text and back through one shared BlockCipher kept in Holder; encodeId also
 * strips a pattern from the encoded output.
 */
package com.kwad.components.core.codec;

import com.strings.codec.StringDecoder;

import strings.protect.runtime.cipher.impl.StringDecrypter;

public final class IdCodec {
   private static BlockCipher getCipher() {
      return Holder.getInstance();
   }

   public static long decodeId(String text) {
      return getCipher().decode2(text);
   }

   public static String encodeId(long id) {
      String encoded = getCipher().encode(id);
      if (encoded.endsWith(StringDecrypter.decrypt2(new byte[0], 15))) {
         // String.replace removes every occurrence of the pattern, not only the one at the end.
         encoded = encoded.replace(StringDecoder.decode(new byte[]{47}, 153), "");
      }

      return encoded;
   }

   public static final class Holder {
      /**
       * Built when Holder is initialized on first use, and shared by every encodeId and decodeId
       * call.
       */
      private static final BlockCipher instance = BlockCipher.create(new int[0]);

      public static BlockCipher getInstance() {
         return instance;
      }
   }
}
