// Stand-in for the Kuaishou SDK class f (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class f {
    public f() {}
    public f(String a0, double a1) {}
}
