// Stand-in for the Kuaishou SDK class p (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class p {
    public p() {}
    public p(String a0, String a1) {}
}
