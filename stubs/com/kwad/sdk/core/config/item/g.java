// Stand-in for the Kuaishou SDK class g (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class g {
    public g() {}
    public g(String a0, float a1) {}
    public g(String a0, int a1) {}
}
