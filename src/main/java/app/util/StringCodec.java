/*
 * Converts strings to and from Base64 text via Base64Codec, using the platform default charset;
 * decode gives an empty string when Base64Codec returns null.
 */
package app.util;

public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String data) {
        return Base64Codec.encode(data.getBytes());
    }

    public static String decode(String data) {
        byte[] bytes = Base64Codec.decode(data);
        if (bytes != null) {
            return new String(bytes);
        }
        return "";
    }
}
