package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class Plugin {
    public final String mPkgName;
    /** Host .so libraries the plugin shares. */
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String pkgName) { mPkgName = pkgName; }
}
