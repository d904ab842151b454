// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.solder.lib.a;

public class a_2 extends com.kwad.library.b.a_2 {
    public a_2() {}
    public a_2(String a0) {}
    public void h(android.content.Context a0, String a1) throws com.kwad.library.solder.lib.ext.PluginError.LoadError {}
}
