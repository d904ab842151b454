// Stand-in for the Kuaishou SDK class l (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class l<T> {
    public l(String key) {}
}
