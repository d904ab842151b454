/*
 * Converts between byte arrays and standard Base64 text using two lookup tables that the static
 * initializer builds once. ENCODE_TABLE maps each 6-bit value to its character, and DECODE_TABLE
 * maps ASCII characters back, holding -1 for anything outside the alphabet. encode walks the input
 * in 3-byte groups and pads a 1- or 2-byte tail with '='. decode compacts whitespace with
 * removeWhitespace, decodes every 4-character group but the last, then treats the last group's
 * padding separately. Both return null for null input, and decode also returns null for malformed
 * text.
 */
package app.util;

/**
 * Base64 is a 6-bit character encoding
 * 3 bytes (24 bits) is encoded in 4 Base64-encoded characters.<br>
 * Base64 encodes binary data for transmission between 7-bit systems(or systems
 * that are anticipated so),like SMTP(Simple Mail Transfer Protocol).
 *
 * <pre>
 * Base64 Encoding ::
 *   64 characters alphabet (A-Z,a-z,0-9,+,/), every 24 bits -> 4 characters.
 *   1 trailing byte is padded with '==', 2 trailing bytes with '='.
 *    0   => A
 *    1   => B
 *    ...
 *    25 => Z
 *    26  => a
 *    ...
 *    51 => z
 *    52  => 0
 *    ...
 *    61 => 9
 *    62 => +
 *    63 => /
 * </pre>
 *
 * <pre>
 * Base64 Decoding ::
 *   exactly the opposite of Encoding
 * </pre>
 */

public final class Base64Codec {

    private static final int ALPHABET_SIZE = 0x40;

    private static final int CHARS_PER_BLOCK = 0x04;

    /**
     * Indexed by char code below ASCII_LIMIT; after static init each alphabet character holds its
     * 6-bit value 0..63 and every other slot holds -1, which isBase64Char reads as invalid.
     */
    private static final byte[] DECODE_TABLE;

    private static final char[] ENCODE_TABLE;

    /**
     * The '=' padding character, written by encode for short tails and recognised by decode
     * through isPadChar.
     */
    private static final char PAD = (char) 0x3D;

    private static final boolean ENABLED = false;

    private static final int BITS_8 = 0x08;

    private static final int BITS_16 = 0x10;
    private static final int BITS_24 = 0x18;
    private static final int MIN_BYTE = Byte.MIN_VALUE;
    private static final int ASCII_LIMIT = 0x80; // 0-127

    static {
        DECODE_TABLE = new byte[ASCII_LIMIT];
        ENCODE_TABLE = new char[0x40];
        // Every slot starts at -1 so any character not filled in below is rejected by
        // isBase64Char; the following loops overwrite only the 64 alphabet entries.
        for (int i = 0x0; i < ASCII_LIMIT; ++i) {
            DECODE_TABLE[i] = -1;
        }
        // Uppercase letters take 0..25, e.g. 'C' maps to 2; loop direction does not matter because
        // each slot is written once.
        for (int i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) ((i - 'a') + 26);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) ((i - '0') + 52);
        }
        // '\53' and '\57' are the octal escapes for '+' and '/', the last two alphabet entries.
        DECODE_TABLE['\53'] = (byte) 0x3E;
        DECODE_TABLE['\57'] = (byte) 0x3F;
        // ENCODE_TABLE is the inverse of DECODE_TABLE: index 26 gets 'a' and index 52 gets '0', so
        // ENCODE_TABLE[DECODE_TABLE[c]] == c for each alphabet character.
        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0x0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0x0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '\53';
        ENCODE_TABLE[63] = '\57';
    }

    private static boolean isBase64Char(char c) {
        // The bound check runs first so chars at or above 128 never index past the 128-slot table.
        return (c < 0x80) && DECODE_TABLE[c] != -1;
    }

    /**
     * Moves non-whitespace characters to the front of the array in place and returns how many were
     * kept; slots past that count hold stale characters and must be ignored. For "TQ\n==" it
     * returns 4 with the array starting "TQ==". A null array gives 0.
     */
    private static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0x0;
        }
        int position = 0x0;
        for (int i = 0x0, length = chars.length; i < length; ++i) {
            if (!isWhitespace(chars[i])) {
                chars[position++] = chars[i];
            }
        }
        return position;
    }

    /**
     * This program encodes to the Base64 character set
     */

    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        // Counts full 3-byte groups and leftover bits: 5 input bytes give bits=40, length=1 and
        // remain=16, so a second, padded 4-char block follows and the output is 8 chars.
        int bits = raw.length * BITS_8;
        int remain = bits % BITS_24;
        int length = bits / BITS_24;
        char[] charArray = new char[remain != 0 ? (length + 1) * CHARS_PER_BLOCK : length * CHARS_PER_BLOCK];
        for (int i = 0x0, j = 0x0; i < length; ++i) {
            // Bytes arrive as signed ints, so 0x80..0xFF are negative; the conditional XORs below
            // clear the sign-extended bits that the arithmetic shift leaves.
            int byte1 = raw[j++];
            int byte2 = raw[j++];
            int byte3 = raw[j++];
            int byteR1 = (byte2) & 0xf;
            int byteR2 = (byte1) & 0x3;
            // For byte1=-1 (0xFF), -1>>2 is still -1; XOR with 0xc0 and the byte cast leave 0x3F,
            // so index 63 selects '/'.
            byte byteR3 = (byte) ((byte1 & ~0x7f) == 0 ? (byte1) >> 0x2 : (byte1) >> 0x2 ^ 0xc0);
            byte byteR4 = (byte) ((byte2 & ~0x7f) == 0 ? (byte2) >> 0x4 : (byte2) >> 0x4 ^ 0xf0);
            byte byteR5 = (byte) ((byte3 & ~0x7f) == 0 ? (byte3) >> 0x6 : (byte3) >> 0x6 ^ 0xfc);
            // Worked case "Man" (77, 97, 110): 77>>2=19 gives 'T'; (77&3)<<4 | 97>>4 = 16|6 = 22
            // gives 'W'; (97&0xf)<<2 | 110>>6 = 4|1 = 5 gives 'F'; 110&0x3f=46 gives 'u', so the
            // block is "TWFu".
            charArray[i * 0x4 + 0x0] = ENCODE_TABLE[byteR3];
            charArray[i * 0x4 + 0x1] = ENCODE_TABLE[(byteR2 << 0x4) | byteR4];
            charArray[i * 0x4 + 0x2] = ENCODE_TABLE[(byteR1 << 0x2) | byteR5];
            charArray[i * 0x4 + 0x3] = ENCODE_TABLE[byte3 & 0x3f];
        }
        // length still holds the number of full blocks; the tail block follows them
        int dataLength = raw.length;
        // One leftover byte fills only two 6-bit slots, its low 2 bits shifted up with zero fill,
        // and two pads complete the block, so the single byte 77 becomes "TQ==".
        if (remain == BITS_8) {
            int byte1 = raw[dataLength - 1];
            int byteR2 = (byte1) & 0x3;
            byte byteR3 = (byte) ((byte1 & ~0x7f) == 0 ? byte1 >> 0x2 : byte1 >> 0x2 ^ 0xc0);
            charArray[length * 0x4 + 0x0] = ENCODE_TABLE[byteR3];
            charArray[length * 0x4 + 0x1] = ENCODE_TABLE[byteR2 << 0x4];
            charArray[length * 0x4 + 0x2] = PAD;
            charArray[length * 0x4 + 0x3] = PAD;
        } else if (remain == BITS_16) {
            int byte1 = raw[dataLength - 0x2];
            int byte2 = raw[dataLength - 0x1];
            int byteR1 = (byte2) & 0xf;
            int byteR2 = (byte1) & 0x3;
            byte byteR3 = (byte) ((byte1 & ~0x7f) == 0 ? (byte1) >> 0x2 : (byte1) >> 0x2 ^ 0xc0);
            byte byteR4 = (byte) ((byte2 & ~0x7f) == 0 ? (byte2) >> 0x4 : (byte2) >> 0x4 ^ 0xf0);
            charArray[length * 0x4 + 0x0] = ENCODE_TABLE[byteR3];
            charArray[length * 0x4 + 0x1] = ENCODE_TABLE[(byteR2 << 0x4) | byteR4];
            charArray[length * 0x4 + 0x2] = ENCODE_TABLE[byteR1 << 0x2];
            charArray[length * 0x4 + 0x3] = PAD;
        }
        return new String(charArray);
    }

    private static boolean isWhitespace(char c) {
        // Only space, CR, LF and tab are removed; any other non-alphabet character remains and
        // makes decode return null.
        return c == '\u0020' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadChar(char c) {
        return c == PAD;
    }

    /**
     * This program decodes from the Base64 character set
     */

    public static byte[] decode(String base64String) {
        if (base64String == null) {
            return null;
        }
        // toCharArray gives a fresh array, so compacting whitespace leaves the caller's string
        // untouched.
        char[] charArray = base64String.toCharArray();
        int len = removeWhitespace(charArray);
        // After whitespace removal the text must be whole 4-character blocks; "TQ=" returns null.
        if (len % CHARS_PER_BLOCK != 0) {
            return null;
        }
        int length = len / CHARS_PER_BLOCK;
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (length == 0) {
            return new byte[0];
        }
        int tail = length - 0x1;
        // Sized as if the last block were full; the padded cases below copy into a shorter array
        // instead.
        byte[] totalBytes = new byte[length * 0x3];
        int position = 0x0;
        // Every block but the last must hold four alphabet characters, so a '=' before the final
        // block returns null.
        for (int i = 0x0; i < tail; ++i) {
            char ch0 = charArray[position++];
            char ch1 = charArray[position++];
            char ch2 = charArray[position++];
            char ch3 = charArray[position++];
            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;
            }
            byte byte0 = DECODE_TABLE[ch0];
            byte byte1 = DECODE_TABLE[ch1];
            byte byte2 = DECODE_TABLE[ch2];
            byte byte3 = DECODE_TABLE[ch3];
            // Rebuilds 24 bits from four 6-bit values; these are 0..63 so no shift sees a sign
            // bit, and the byte cast drops bits above 8.
            totalBytes[i * 0x3 + 0x0] = (byte) ((byte0 << 0x2) | (byte1 >> 0x4));
            totalBytes[i * 0x3 + 0x1] = (byte) (((byte1 & 0xf) << 0x4) | ((byte2 >> 0x2) & 0xf));
            totalBytes[i * 0x3 + 0x2] = (byte) ((byte2 << 0x6) | byte3);
        }
        char ch0 = charArray[position++];
        char ch1 = charArray[position++];
        if (!isBase64Char(ch0) || !isBase64Char(ch1)) {
            return null;
        }
        byte byte0 = DECODE_TABLE[ch0];
        byte byte1 = DECODE_TABLE[ch1];
        char ch2 = charArray[position++];
        char ch3 = charArray[position++];
        // An unpadded last block decodes like the others and the full-size array is returned as
        // is.
        if (isBase64Char(ch2) && isBase64Char(ch3)) {
            byte byte2 = DECODE_TABLE[ch2];
            byte byte3 = DECODE_TABLE[ch3];
            totalBytes[tail * 0x3 + 0x0] = (byte) ((byte0 << 0x2) | (byte1 >> 0x4));
            totalBytes[tail * 0x3 + 0x1] = (byte) (((byte1 & 0xf) << 0x4) | ((byte2 >> 0x2) & 0xf));
            totalBytes[tail * 0x3 + 0x2] = (byte) ((byte2 << 0x6) | byte3);
            return totalBytes;
        }
        // "xx==" carries one byte, so the second character's low 4 bits must be zero: "TQ==" (19,
        // 16) yields 19<<2 | 16>>4 = 77, while "TR==" returns null.
        if (isPadChar(ch2) && isPadChar(ch3)) {
            if ((byte1 & 0xf) != 0) {
                return null;
            }
            byte[] b = new byte[tail * 0x3 + 0x1];
            System.arraycopy(totalBytes, 0x0, b, 0x0, tail * 0x3);
            b[tail * 0x3 + 0x0] = (byte) ((byte0 << 0x2) | (byte1 >> 0x4));
            return b;
        } else if (!isPadChar(ch2) && isPadChar(ch3)) {
            byte byte2 = DECODE_TABLE[ch2];
            if ((byte2 & 0x3) != 0) {
                return null;
            }
            byte[] b = new byte[tail * 0x3 + 0x2];
            System.arraycopy(totalBytes, 0x0, b, 0x0, tail * 0x3);
            b[tail * 0x3 + 0x0] = (byte) ((byte0 << 0x2) | (byte1 >> 0x4));
            b[tail * 0x3 + 0x1] = (byte) (((byte2 >> 0x2) & 0xf) | ((byte1 & 0xf) << 0x4));
            return b;
        }
        // Any other tail, such as a pad before an alphabet character, is rejected.
        return null;
    }
}
