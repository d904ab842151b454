// Stand-in for the Kuaishou SDK class k (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class k {
    public k() {}
    public k(String a0, int a1) {}
}
