// Stand-in for the Kuaishou SDK class r (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class r {
    public r() {}
    public r(String a0, String a1) {}
}
