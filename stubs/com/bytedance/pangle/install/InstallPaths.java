package com.bytedance.pangle.install;

import android.app.Application;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class InstallPaths {
    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
