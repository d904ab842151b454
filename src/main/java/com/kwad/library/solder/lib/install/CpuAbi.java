/*
 * Picks a native library directory name for the running process, based only on whether the process
 * is 64-bit. getLibDirName asks is64Bit on every call and returns one of two fixed strings;
 * is64Bit tries a public platform check first and falls back to reflection on older releases.
 */
package com.kwad.library.solder.lib.install;

import android.os.Build;

import com.encoded.strings.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

import encoded.strings.runtime.text.decoder.TextDecoder;

/**
 * Cpu 架构信息
 */
public final class CpuAbi {

    private static String cachedAbi;
    private static String cachedLibDir;

    /**
     * A static table of string pairs, filled once when the class loads.
     */
    private static final Map<String, String> abiDirMap = new HashMap<>();

    static {
        abiDirMap.put(TextDecoder.decode(new byte[]{}, 61), TextDecoder.decode(new byte[]{}, 222));
        abiDirMap.put(StringDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 238));
        abiDirMap.put(StringDecoder.decode(new byte[]{}, 17), TextDecoder.decode(new byte[]{}, 16));
        abiDirMap.put(TextDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 192));
        abiDirMap.put(StringDecoder.decode(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 63));
    }

    /**
     * Returns false below Lollipop, and also when the reflective lookup throws or yields null, so
     * getLibDirName takes its else branch whenever bitness cannot be determined.
     */
    private static boolean is64Bit() {
        boolean is64 = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            is64 = android.os.Process.is64Bit();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // older releases have no public API for this, so ask via reflection
            Boolean result = null;
            try {
                // Calls a named static method to get an object, then a named method on that
                // object; a non-Boolean result throws ClassCastException, which the catch below
                // also absorbs.
                result = (Boolean) ReflectUtils.callMethod(ReflectUtils.callStaticMethod(StringDecoder.decode(new byte[]{}, 182),
                        StringDecoder.decode(new byte[]{}, 201)), StringDecoder.decode(new byte[]{}, 95));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result != null) {
                is64 = result;
            }
        }
        return is64;
    }


    /**
     * Bitness is recomputed on each call, and the two possible names depend on nothing else.
     */
    public static String getLibDirName() {
        if (is64Bit()) {
            return StringDecoder.decode(new byte[]{}, 1);
        } else {
            return StringDecoder.decode(new byte[]{}, 20);
        }
    }
}
