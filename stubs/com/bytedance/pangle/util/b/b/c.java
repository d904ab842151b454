package com.bytedance.pangle.util.b.b;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class c {
    /** compression method */
    public int a;
    /** crc */
    public long b;
    /** compressed size */
    public long c;
    /** uncompressed size */
    public long d;
    /** name length */
    public int e;
    /** central extra length */
    public int f;
    /** local extra length */
    public int g;
    /** name */
    public String h;
    /** local header offset */
    public long i;
}
