package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Umeng analytics SDK class of the same name (the SDK can't be had): only the members the tree calls; it records nothing. */
public class UMCrashUtils {
    /** Cuts the text to at most maxBytes UTF-8 bytes, never inside a character. */
    public static String splitByByte(String text, int maxBytes) {
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String c = new String(Character.toChars(cp));
            int n = c.getBytes(StandardCharsets.UTF_8).length;
            if (used + n > maxBytes) break;
            sb.append(c);
            used += n;
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
