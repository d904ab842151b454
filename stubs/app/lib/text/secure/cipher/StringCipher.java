package app.lib.text.secure.cipher;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] data, int key) {
        return "StringCipher.decrypt#" + key;
    }
}
