package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
    int intValue(int key);
    long longValue(int key);
    float floatValue(int key);
    boolean booleanValue(int key);
}
