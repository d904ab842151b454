/*
 * Turns a string into hex text of its digest in two ways: digestHex formats each digest byte with
 * Integer.toHexString, while digestHexQuiet sends the bytes through bytesToHex and byteToHex,
 * which look each half-byte up in a sixteen-entry table. Both methods get their algorithm name
 * from decoder calls at run time, and each uses a different call, so their outputs need not match.
 * On failure digestHex prints the stack trace and returns an empty string, while digestHexQuiet
 * ignores the exception.
 */
package app.core.digest;

import com.d.wa.StringDecoder;

import java.security.MessageDigest;

import app.util.crypto.text.codec.Decoder;

public final class HashHelper {

    /**
     * Sixteen entries, one for each nibble value 0 to 15 that byteToHex uses as an index, built
     * once when the class loads by two different decoder helpers.
     */
    private static final String[] HEX_DIGITS = {
            Decoder.decrypt(new byte[] {}, 111)
            , Decoder.decrypt(new byte[] {}, 153)
            ,  Decoder.decrypt(new byte[] {}, 130)
            , Decoder.decrypt(new byte[] {}, 19)
            , StringDecoder.decode(new byte[]{(byte) 66}, 99)
            , StringDecoder.decode(new byte[]{(byte) 181}, 44)
            , Decoder.decrypt(new byte[] {}, 213)
            , Decoder.decrypt(new byte[] {},25)
            , Decoder.decrypt(new byte[] {}, 113)
            , StringDecoder.decode(new byte[]{(byte) 57}, 168)
            , Decoder.decrypt(new byte[] {}, 110)
            , Decoder.decrypt(new byte[] {}, 7)
            , Decoder.decrypt(new byte[] {}, 58)
            , Decoder.decrypt(new byte[] {},240)
            , StringDecoder.decode(new byte[]{(byte) 245}, 18)
            , Decoder.decrypt(new byte[] {}, 31)
    };

    private static final int BYTE_MASK = 0xFF;
    private static final int NEG_BYTE_MASK = 0xFFFFFF00;
    private static final int HEX_SUBSTRING_START = 6;

    private HashHelper() {
    }

    /**
     * Signed bytes are first moved into 0 to 255, then split into two nibbles whose table entries
     * are joined: -1 becomes 255, giving high 15 and low 15, and 0x3C gives high 3 and low 12.
     */
    private static String byteToHex(byte bit) {
        int value = bit < 0 ? bit + 256 : bit;
        int high = value / 16;
        int low = value % 16;
        return HEX_DIGITS[high] + HEX_DIGITS[low];
    }

    public static String digestHex(final String input) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{(byte) 157, (byte) 217, (byte) 238}, 74));
            // getBytes() with no charset uses the platform default, so non-ASCII input can digest
            // differently on different platforms; a null input throws here and ends in the catch.
            byte[] b = md.digest(input.getBytes());
            StringBuilder s = new StringBuilder();
            for (byte value : b) {
                int i = value & 0xFF;
                // ORing with 0xFFFFFF00 forces an eight-digit hex string, so substring(6) always
                // has two digits to keep and leading zeros survive: byte 0x0A gives "ffffff0a",
                // which becomes "0a".
                String hex =
                        Integer.toHexString(NEG_BYTE_MASK | i).substring(HEX_SUBSTRING_START);
                s.append(hex);
            }
            return s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get an empty string for any failure, including an unknown algorithm or a
            // null input.
            return "";
        }
    }

    private static String bytesToHex(byte[] getBytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getBytes.length; i++) {
            sb.append(byteToHex(getBytes[i]));
        }
        return sb.toString();
    }

    public static String digestHexQuiet(String input) {
        String retValue = null;
        try {
            // A null input makes this constructor throw before retValue is assigned, so the method
            // then returns null.
            retValue = new String(input);
            MessageDigest md = MessageDigest.getInstance(Decoder.decrypt(new byte[] {},49));
            byte[] getBytes = retValue.getBytes();
            retValue = bytesToHex(md.digest(getBytes));
        } catch (Exception ex) {
            // quiet
        }
        return retValue;
    }
}
