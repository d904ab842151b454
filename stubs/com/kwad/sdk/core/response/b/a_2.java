// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.response.b;

public class a_2 {
    public static long L(com.kwad.sdk.core.response.model.AdInfo a0) {return 0;}
    public static boolean aF(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static long ad(com.kwad.sdk.core.response.model.AdInfo a0) {return 0;}
    public static long ag(com.kwad.sdk.core.response.model.AdInfo a0) {return 0;}
    public static boolean ak(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static boolean bJ(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static boolean bU(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static boolean bV(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static Object cU(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
    public static String cX(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
    public static class L {
    }
    public static class aF {
    }
    public static class ad {
    }
    public static class ag {
    }
    public static class ak {
    }
    public static class bJ {
    }
    public static class bU {
    }
    public static class bV {
    }
    public static class cU {
    }
    public static class cX {
    }
}
