// Stand-in for the Kuaishou SDK class s (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class s {
    public s() {}
    public s(String a0, java.util.ArrayList<java.lang.String> a1) {}
}
