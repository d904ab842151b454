// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses): a plugin with its settings and info.
package com.kwad.library.solder.lib.a;

public class a_2 extends com.kwad.library.b.a_2 {
    protected final Dirs anS = new Dirs();
    protected com.kwad.library.solder.lib.plugin.b aot;
    protected java.io.File aon;
    private final String id;
    public a_2(String a0) {id = a0;}
    public String getId() {return id;}
    public void h(android.content.Context a0, String a1) throws com.kwad.library.solder.lib.ext.PluginError.LoadError {}
    public static class Dirs {
        public String zD() {return "lib";}
        public String zE() {return "tmp";}
    }
}
