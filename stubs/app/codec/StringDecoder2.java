package app.codec;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class StringDecoder2 {
    private StringDecoder2() {
    }

    public static String decrypt2(byte[] data, int key) {
        return "StringDecoder2.decrypt2#" + key;
    }
}
