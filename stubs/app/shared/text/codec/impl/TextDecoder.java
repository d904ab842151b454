package app.shared.text.codec.impl;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decrypt2(byte[] data, int key) {
        return "TextDecoder.decrypt2#" + key;
    }
}
