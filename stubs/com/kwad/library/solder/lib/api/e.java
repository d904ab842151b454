// Stand-in for the Kuaishou SDK class e (only the members the tree uses).
package com.kwad.library.solder.lib.api;

public class e extends com.kwad.library.solder.lib.b.a_2 {
    public void bH(Object a0) {}
    public void bP(String a0) {}
    public void bQ(String a0) {}
    public void bT(int a0) {}
    public static void c(com.kwad.library.solder.lib.api.e a0, com.kwad.library.solder.lib.ext.PluginError.UpdateError a1) {}
    public static java.io.File e(Object a0, Object a1) {return null;}
    public Object getDownloadUrl() {return null;}
    public int getState() {return 0;}
    public boolean isCanceled() {return false;}
    public static void j(com.kwad.library.solder.lib.ext.PluginError.UpdateError a0) {}
    public void n(com.kwad.library.solder.lib.api.e a0) {}
    public void o(com.kwad.library.solder.lib.api.e a0) {}
    public void p(com.kwad.library.solder.lib.api.e a0) {}
    public void yX() {}
    public com.kwad.library.solder.lib.api.e yZ() {return null;}
    public Object zI() {return null;}
    public com.kwad.library.solder.lib.api.e zc() {return null;}
    public com.kwad.library.solder.lib.api.e zd() {return null;}
    public com.kwad.library.solder.lib.api.e zm() {return null;}
    public Object zq() {return null;}
    public boolean zr() {return false;}
    public boolean zv() {return false;}
    public Object zw() {return null;}
    public CharSequence zx() {return null;}
}
