package com.d.wa;

/** Stand-in for a missing hidden-string class: it decodes nothing and returns a placeholder
 * made of the class name, the method and the key (see README, stubs/). */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(byte[] data, int key) {
        return "EncodedStrings.decode#" + key;
    }
}
