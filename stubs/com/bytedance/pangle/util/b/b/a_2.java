package com.bytedance.pangle.util.b.b;

import java.util.List;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class a_2 {
    /** The central directory's entries. */
    public List<c> a;
}
