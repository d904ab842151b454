package com.baidu.mobads.sdk.internal;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class Inspent {
    public static void tjEvent(Object request, String price) {}
    public static void tjShowEvent(Object request) {}
}
