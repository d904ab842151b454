package com.bytedance.pangle.res.zip;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class XmlRewriter {
    public XmlRewriter(byte[] data, RemapCallback remapper) {}

    /** The binary-XML rewriter isn't had: the data is left as it is. */
    public void rewrite() {}
}
