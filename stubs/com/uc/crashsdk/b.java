package com.uc.crashsdk;

/** Stand-in for the UC crash SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class b {
    /** Whether the native library is loaded: never, here. */
    public static boolean d_3 = false;
}
