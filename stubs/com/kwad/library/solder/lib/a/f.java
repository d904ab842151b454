// Stand-in for the Kuaishou SDK interface f (only the members the tree uses): a plugin downloader.
package com.kwad.library.solder.lib.a;

public interface f {
    A_2 a_2 = new A_2();
    f a(a_2 a0);
    boolean k(com.kwad.library.solder.lib.api.e a0);
    class A_2 {
        public void e(String a0, Throwable a1) {}
        public void e(String a0, String a1) {}
    }
    interface a_2 {
        void a(com.kwad.library.solder.lib.api.e a0, java.io.File a1) throws com.kwad.library.solder.lib.ext.PluginError.UpdateError;
    }
}
