// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class StringHasher {
    public static String hashString(String s) { return hashBytes(s.getBytes(StandardCharsets.UTF_8)); }

    /** MD5 of the bytes, in lower-case hex. */
    public static String hashBytes(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
