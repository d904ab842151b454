/*
 * Hashes a string's bytes (platform default charset) with MessageDigest, using algorithm names
 * held as decoded constants, and renders the digest as text. digestToHex writes every byte as two
 * lowercase hex digits through Integer.toHexString. hashToString writes every byte as two entries
 * from a 16-entry lookup table, one for each four-bit half, through byteToString and
 * bytesToString. On failure, digestToHex returns "", while hashToString returns a copy of the
 * input, or null when the input is null.
 */
package app.util;

import app.crypt.StringDecoder;

import java.security.MessageDigest;

public final class DigestUtils {

    /**
     * OR-ing with this mask sets bits 8 to 31, so toHexString always produces eight digits, and
     * HEX_SUBSTRING_START keeps the last two.
     */
    private static final int NEG_BYTE_MASK = 0xffffff00;
    private static final int BYTE_MASK = 0xff;
    private static final int HEX_SUBSTRING_START = 6;

    // Lookup table indexed by the high and low four bits of a byte
    private static final String[] NIBBLE_STRINGS = {
            com.d.wa.StringDecoder.decode(new byte[]{88, 105, -67, 119, 60, -38, -115, -1, 73, 44, 1, 83, 123, -67}, 222),
            StringDecoder.decrypt2(
                    new byte[] { -42, -88, -108, 71, -24, -118, 70, 13, -100, -71, 103, -38, 76, 69, -115, 47 }, 94),
            StringDecoder.decrypt2(new byte[] { -10, 115, -18, -24, 66 }, 194),
            StringDecoder.decrypt2(
                    new byte[] { -9, 69, -62, 98, 40, -103, -65, -42, -67, -67, -77, -87, 117, -29 }, 146),
            com.d.wa.StringDecoder.decode(new byte[]{12, 59, -85, -54, 56, -83, -26, -13, -47, -37, 105, 20, 51, -93}, 2),
            StringDecoder.decrypt2(new byte[] { -80, -1, -15, -1, -104, 66, -104, 56, 3, 73, 36, -87, -31 }, 13),
            com.d.wa.StringDecoder.decode(new byte[]{84, -127, -4, -70, -37, 107, -30, 123, -5, 89, -71, -82, -30, 115}, 156),
            StringDecoder.decrypt2(new byte[] { 11, 103, -46, -65 }, 101),
            com.d.wa.StringDecoder.decode(new byte[]{55, -53, -11, -58, -38}, 151),
            StringDecoder.decrypt2(
                    new byte[] { 33, -65, 80, 18, -59, 82, 51, 75, -78, -9, -31 }, 161),
            com.d.wa.StringDecoder.decode(new byte[]{-61, 107, -74, -74, -26, 115, 85, -77, -88}, 252),
            com.d.wa.StringDecoder.decode(new byte[]{5, -19, 30, -5, -57, 44, -90, 7, 40, 36}, 115),
            com.d.wa.StringDecoder.decode(new byte[]{24, -33, 46, 51, -92, 99, 69, -45, -85, 122, -124}, 73),
            StringDecoder.decrypt2(new byte[] { -108, 70, -77, 118, 16, -102, -9, 115 }, 181),
            com.d.wa.StringDecoder.decode(new byte[]{85, 84, -77, -28, -48, -121, 60}, 16),
            StringDecoder.decrypt2(new byte[] { 105, -96, 113, 49, -11, -106, -100, -75, -26 }, 76)
    };

    private DigestUtils() {
    }

    private static String byteToString(byte b) {
        // Adding 256 moves negative bytes into 0 to 255. For example, byte -1 becomes 255, which
        // gives indices 15 and 15, the last table entry twice.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return NIBBLE_STRINGS[d1] + NIBBLE_STRINGS[d2];
    }

    public static String digestToHex(String s) {
        StringBuilder stringBuilder;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(com.d.wa.StringDecoder.decode(new byte[]{-3, -71, -114}, 166));
            byte[] digest = messageDigest.digest(s.getBytes());
            stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Byte 0x0A becomes 0xffffff0a, so "ffffff0a" is cut to "0a", keeping the leading
                // zero that toHexString alone would drop.
                stringBuilder.append(Integer.toHexString((b & BYTE_MASK) | NEG_BYTE_MASK)
                    .substring(HEX_SUBSTRING_START));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < bytes.length; n++) {
            sb.append(byteToString(bytes[n]));
        }
        return sb.toString();
    }

    public static String hashToString(String s) {
        String ret = null;
        try {
            // ret holds the input before hashing, so if the algorithm lookup fails, the method
            // returns the unchanged text. A null s throws inside the try, and null is returned.
            ret = new String(s);
            MessageDigest messageDigest = MessageDigest.getInstance(
                    com.d.wa.StringDecoder.decode(new byte[]{-24, -85, -49, -126, 105, 82}, 54));
            ret = bytesToString(messageDigest.digest(ret.getBytes()));
        } catch (Exception ignored) {
        }
        return ret;
    }
}
