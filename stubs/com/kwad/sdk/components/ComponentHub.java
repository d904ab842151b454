// Stand-in for the Kuaishou SDK class ComponentHub (only the members the tree uses).
package com.kwad.sdk.components;

public class ComponentHub {
    public static <T> T get(Class<T> a0) {return null;}
    public static com.kwad.sdk.components.SdkUserComponent getComponent(Object a0) {return null;}
    public static void register(Object a0, Object a1) {}
}
