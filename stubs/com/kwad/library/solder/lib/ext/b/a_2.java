// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses): told how a plugin request goes.
package com.kwad.library.solder.lib.ext.b;

import com.kwad.library.solder.lib.api.e;

public class a_2 {
    public void a(e a0) {}
    public void a(e a0, com.kwad.library.solder.lib.a.a_2 a1) {}
    public void a(e a0, com.kwad.library.solder.lib.ext.PluginError a1) {}
    public void b(e a0) {}
    public void c(e a0) {}
    public void d(e a0) {}
    public void e(e a0) {}
}
