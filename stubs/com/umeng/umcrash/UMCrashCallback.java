package com.umeng.umcrash;

/** Stand-in for the Umeng analytics SDK class of the same name (the SDK can't be had): only the members the tree calls; it records nothing. */
public interface UMCrashCallback {
    String onCallback();
}
