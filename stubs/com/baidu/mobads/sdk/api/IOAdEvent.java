package com.baidu.mobads.sdk.api;

import java.util.Map;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface IOAdEvent {
    String getType();
    Map<String, Object> getData();
}
