package com.uc.crashsdk;

import android.util.Log;

/** Stand-in for the UC crash SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class JNIBridge {
    public static void nativeLog(int priority, String tag, String text) { Log.println(priority, tag, String.valueOf(text)); }
}
