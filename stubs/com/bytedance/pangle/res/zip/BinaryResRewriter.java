package com.bytedance.pangle.res.zip;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class BinaryResRewriter {
    /** The resource-table rewriter isn't had: the data is left as it is. */
    public static void rewrite(byte[] data, RemapCallback remapper) {}
}
