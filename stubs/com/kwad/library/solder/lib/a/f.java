// Stand-in for the Kuaishou SDK class f (only the members the tree uses).
package com.kwad.library.solder.lib.a;

public interface f {
    public com.kwad.library.solder.lib.a.f.A_2 a_2 = null;
    public static com.kwad.library.solder.lib.a.f a(com.kwad.library.solder.lib.a.f.a_2 a0) {return null;}
    default boolean k(com.kwad.library.solder.lib.api.e a0) {return false;}
    public static class A_2 {
    }
    public static class a_2 {
    }
}
