package com.bytedance.pangle.res.zip;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public interface RemapCallback {
    int remap(int resId);
    boolean shouldRemap(String entryName);
}
