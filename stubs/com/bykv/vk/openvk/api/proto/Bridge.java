package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface Bridge {
    <T> T call(int type, ValueSet values, Class<T> returnType);
    ValueSet values();
}
