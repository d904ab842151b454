/*
 * Converts between bytes and lowercase hex text, two digits per byte.
 */
package com.codec;

public final class HexCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte -85 (0xAB) shifted right gives -6, and & 0xf
            // gives 10, so 'a', then 'b' from the low bits.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character: "abc" gives the single byte 0xab.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // "ff" parses to 255, which the cast turns into byte -1; a non-hex pair throws
            // NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
