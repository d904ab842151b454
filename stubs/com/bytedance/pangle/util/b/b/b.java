package com.bytedance.pangle.util.b.b;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class b {
    /** Number of central directory entries. */
    public int a;
    /** Offset of the central directory. */
    public long b;
}
