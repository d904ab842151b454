// Stand-in for the Kuaishou SDK class d (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class d {
    public d() {}
    public d(String a0, boolean a1) {}
    public d(String a0) {}
}
