package com.uc.crashsdk.export;

import java.io.File;

/** Stand-in for the UC crash SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface ICrashClient {
    void onAddCrashStats(String s, int count, int total);
    void onCrashRestarting(boolean b);
    String onGetCallbackInfo(String type, boolean catchCrash);
    void onLogGenerated(File file, String s1);
    File onBeforeUploadLog(File file);
    void onClientProcessLogGenerated(String s, File file, String s1);
}
