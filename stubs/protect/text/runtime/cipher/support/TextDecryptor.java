package protect.text.runtime.cipher.support;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class TextDecryptor {
    private TextDecryptor() {
    }

    public static String decrypt(byte[] data, int key) {
        return "TextDecryptor.decrypt#" + key;
    }
}
