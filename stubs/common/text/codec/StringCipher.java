package common.text.codec;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt2(byte[] data, int key) {
        return "StringCipher.decrypt2#" + key;
    }
}
