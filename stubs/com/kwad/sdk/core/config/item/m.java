// Stand-in for the Kuaishou SDK class m (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class m {
    public m() {}
    public m(String a0, Object a1) {}
    public m(String a0, String a1, boolean a2) {}
}
