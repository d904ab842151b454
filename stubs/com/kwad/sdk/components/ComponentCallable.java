// Stand-in for the Kuaishou SDK class ComponentCallable (only the members the tree uses).
package com.kwad.sdk.components;

public interface ComponentCallable {
    default Object call(Object... a0) {return null;}
}
