package com.uc.crashsdk;

/** Stand-in for the UC crash SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class g {
    /** Whether the SDK logs: the stand-in has no native log switch, so it logs. */
    public static boolean P() { return true; }
}
