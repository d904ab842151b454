package stringguard.runtime.codec.decode.core;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class SecondaryStringDecoder {
    private SecondaryStringDecoder() {
    }

    public static String decrypt2(byte[] data, int key) {
        return "SecondaryStringDecoder.decrypt2#" + key;
    }
}
