package app.crypt.strings.codec.impl;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class CryptStringDecoder {
    private CryptStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "CryptStringDecoder.decode#" + key;
    }
}
