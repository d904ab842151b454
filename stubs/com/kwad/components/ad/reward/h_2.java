// Stand-in for the Kuaishou SDK class h_2 (only the members the tree uses).
package com.kwad.components.ad.reward;

public class h_2 {
    public static com.kwad.components.ad.reward.h_2.c a(com.kwad.components.ad.reward.g_2 a0, Object a1) {return null;}
    public static class H_2 {
    }
    public static class L_2 {
        public void j(com.kwad.components.ad.reward.g_2 a0) {}
    }
    public static class b {
        public com.kwad.components.ad.reward.h_2.b b;
        public com.kwad.components.ad.reward.h_2.b c;
        public String e;
        public Object g_2;
        public com.kwad.components.ad.reward.h_2.H_2 h_2;
        public com.kwad.components.ad.reward.h_2.L_2 l_2;
        public void G(boolean a0) {}
        public void gB() {}
        public void gI() {}
        public void gJ() {}
        public void gK() {}
        public void h(int a0, int a1) {}
        public boolean k(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    }
    public static class c {
        public int getStyle() {return 0;}
    }
}
