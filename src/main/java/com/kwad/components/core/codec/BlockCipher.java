/*
 * Turns a long into Base64 text and back: encode runs encryptBlock, writes the result as 8
 * big-endian bytes and Base64-encodes them, while decode2 Base64-decodes, accepts exactly 8 bytes,
 * reads them big-endian and runs decryptBlock. The block is handled as four 16-bit words, highest
 * first, and each round moves them around and passes one word through substituteForward or
 * substituteInverse, which mix its two bytes with SboxTable.VALUES and four key entries.
 * Decryption visits rounds 31 down to 0 and applies, at each round, the inverse of the shape
 * encryption used there.
 */
package com.kwad.components.core.codec;

import com.kwad.sdk.core.encoding.Base64Codec;

import java.nio.ByteBuffer;

import strings.protect.runtime.cipher.impl.StringDecrypter;

// 64-bit block cipher over 32 rounds of 16-bit word mixing, keyed by a 10-entry key table
public final class BlockCipher {
   /**
    * Read only at indexes (round * 4 + i) % 10, so entries 0 to 9 are used and the array must hold
    * at least 10.
    */
   private final int[] key;

   private BlockCipher(int[] key) {
      this.key = key;
   }

   public static BlockCipher create(int[] key) {
      return new BlockCipher(key);
   }

   /**
    * The round counter carries across loops: the Even inverse covers rounds 31–24 and 15–8, and
    * the Odd inverse covers 23–16 and 7–0, mirroring encryptBlock in reverse.
    */
   private static long decryptBlock(long block, int[] key) {
      int round;
      for(round = 31; round > 23; --round) {
         block = decryptRoundEven(round, key, block);
      }

      for(; round > 15; --round) {
         block = decryptRoundOdd(round, key, block);
      }

      for(; round > 7; --round) {
         block = decryptRoundEven(round, key, block);
      }

      for(; round >= 0; --round) {
         block = decryptRoundOdd(round, key, block);
      }

      return block;
   }

   private static long decryptRoundOdd(int round, int[] key, long block) {
      long word = block >> 32 & 65535L;
      // With input words [a, b, c, d], this yields [G(b), c, d, a ^ b ^ (round + 1)], where G is
      // substituteInverse. That undoes encryptRoundOdd's [w3 ^ F(w0) ^ (round + 1), F(w0), w1, w2]
      // back to [w0, w1, w2, w3].
      return (block >>> 48 ^ word) ^ (long)(round + 1) | (block & 65535L) << 16 | (substituteInverse(round, key, word) << 48 | (block >> 16 & 65535L) << 32);
   }

   private static long decryptRoundEven(int round, int[] key, long block) {
      long word = block >> 32 & 65535L;
      long mixed = substituteInverse(round, key, word);
      long mixedAgain = substituteInverse(round, key, word);
      // Both calls return the same value. Input [a, b, c, d] becomes [G(b), G(b) ^ c ^ (round +
      // 1), d, a], which undoes encryptRoundEven.
      return ((long)(round + 1) ^ mixedAgain ^ block >> 16 & 65535L) << 32 | mixed << 48 | (block & 65535L) << 16 | block >>> 48;
   }

   /**
    * Four XOR-and-lookup steps alternate between the low and high byte. Round r reads key entries
    * (4r .. 4r + 3) % 10, so round 3 reads entries 2, 3, 4 and 5.
    */
   private static long substituteForward(int round, int[] key, long word) {
      int low = (int)(word & 255L);
      int offset = round * 4;
      int key0 = key[offset % 10];
      int key1 = key[(offset + 1) % 10];
      int key2 = key[(offset + 2) % 10];
      int key3 = key[(offset + 3) % 10];
      int[] table = SboxTable.VALUES;
      int first = table[key0 ^ low] ^ (int)(word >>> 8);
      int second = low ^ table[first ^ key1];
      int third = first ^ table[second ^ key2];
      return (long)third << 8 | table[key3 ^ third] ^ second;
   }

   /**
    * Repeats substituteForward's steps backwards with the key entries in reverse order, so for the
    * same round and key it restores the word substituteForward was given.
    */
   private static long substituteInverse(int round, int[] key, long word) {
      int high = (int)(word >>> 8);
      int offset = round * 4;
      int key3 = key[(offset + 3) % 10];
      int key2 = key[(offset + 2) % 10];
      int key1 = key[(offset + 1) % 10];
      int key0 = key[offset % 10];
      int[] table = SboxTable.VALUES;
      int first = table[key3 ^ high] ^ (int)(255L & word);
      int second = high ^ table[first ^ key2];
      int third = first ^ table[second ^ key1];
      return (long)(table[key0 ^ third] ^ second) << 8 | third;
   }

   public final long decode2(String text) {
      byte[] bytes = Base64Codec.getDecoder().decode(text);
      // A null result or any length other than 8 throws a RuntimeException whose message ends with
      // the input text.
      if (bytes != null && (long)bytes.length == 8L) {
         return decryptBlock(ByteBuffer.wrap(bytes).getLong(), this.key);
      } else {
         throw new RuntimeException(StringDecrypter.decrypt2(new byte[0], 151) + text);
      }
   }

   public final String encode(long value) {
      value = encryptBlock(value, this.key);
      byte[] bytes = ByteBuffer.allocate(8).putLong(value).array();
      return Base64Codec.getEncoder().encodeToString(bytes);
   }

   private static long encryptBlock(long block, int[] key) {
      int round;
      for(round = 0; round < 8; ++round) {
         block = encryptRoundOdd(round, key, block);
      }

      for(; round < 16; ++round) {
         block = encryptRoundEven(round, key, block);
      }

      for(; round < 24; ++round) {
         block = encryptRoundOdd(round, key, block);
      }

      for(; round < 32; ++round) {
         block = encryptRoundEven(round, key, block);
      }

      return block;
   }

   private static long encryptRoundEven(int round, int[] key, long block) {
      long word = block >>> 48;
      // Input [w0, w1, w2, w3] becomes [w3, F(w0), w0 ^ w1 ^ (round + 1), w2], where F is
      // substituteForward.
      return (round + 1 ^ (word ^ block >> 32 & 65535L)) << 16 | ((block & 65535L) << 48 | substituteForward(round, key, word) << 32) | block >> 16 & 65535L;
   }

   private static long encryptRoundOdd(int round, int[] key, long block) {
      long word = block >>> 48;
      long mixed = block & 65535L ^ substituteForward(round, key, word) ^ round + 1;
      // Input [w0, w1, w2, w3] becomes [w3 ^ F(w0) ^ (round + 1), F(w0), w1, w2]. Only the top
      // word passes through F, and F's output appears both alone and mixed.
      return substituteForward(round, key, word) << 32 | mixed << 48 | (block >> 32 & 65535L) << 16 | block >> 16 & 65535L;
   }
}
