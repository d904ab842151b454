package com.qq.e.comm.managers.plugin;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class PluginException extends Exception {
    public PluginException(String msg) { super(msg); }
}
