// Stand-in for the Kuaishou SDK class Detachable (only the members the tree uses).
package com.kwad.components.core.overlay;

public interface Detachable {
    default void detach() {}
}
