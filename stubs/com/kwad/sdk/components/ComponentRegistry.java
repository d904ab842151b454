// Stand-in for the Kuaishou SDK class ComponentRegistry (only the members the tree uses).
package com.kwad.sdk.components;

public class ComponentRegistry {
    public void register(Object a0) {}
    public void registerHandler(Object a0) {}
}
