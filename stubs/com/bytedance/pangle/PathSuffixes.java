package com.bytedance.pangle;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class PathSuffixes {
    public static final String root = "pangle_p";
    public static final String internal = "pangle_p/internal";
    public static final String shared = "pangle_p/shared";
}
