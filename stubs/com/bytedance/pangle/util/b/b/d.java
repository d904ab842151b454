package com.bytedance.pangle.util.b.b;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class d {
    public final String path;
    public a_2 a;
    public b b;
    public final com.bytedance.pangle.util.b.a.c c = new com.bytedance.pangle.util.b.a.c();

    public d(String path) { this.path = path; }
}
