// Stand-in for the Kuaishou SDK class o (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class o {
    public o() {}
    public o(String a0, long a1) {}
    public o(String a0) {}
}
