package app.lib.security.text.crypt;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class StringDecrypter {
    private StringDecrypter() {
    }

    public static String decrypt2(byte[] data, int key) {
        return "StringDecrypter.decrypt2#" + key;
    }
}
