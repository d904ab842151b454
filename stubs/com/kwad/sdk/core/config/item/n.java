// Stand-in for the Kuaishou SDK class n (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class n {
    public n() {}
    public n(String a0) {}
}
