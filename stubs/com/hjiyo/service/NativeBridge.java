package com.hjiyo.service;

/** Stand-in for the JNI bridge of the app's native config engine (its .so library isn't in the tree): nothing to start. */
public final class NativeBridge {
    private NativeBridge() {
    }

    public static void initialize() {}
}
