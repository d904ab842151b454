// Stand-in for the Kuaishou SDK class g_2 (only the members the tree uses).
package com.kwad.components.ad.reward;

public class g_2 extends com.kwad.sdk.mvp.MvpPresenter {
    public android.content.Context mContext;
    public org.json.JSONObject mReportExtData;
    public boolean qD;
    public boolean qF;
    public boolean qI;
    public boolean qW;
    public com.kwad.components.ad.reward.g_2 qn;
    public com.kwad.components.ad.reward.m.e qo;
    public Object qw;
    public long rb;
    public long rc;
    public boolean rd;
    public int E(boolean a0) {return 0;}
    public void N(int a0) {}
    public static com.kwad.components.ad.reward.h_2.c a(com.kwad.components.ad.reward.g_2 a0, Object a1, com.kwad.components.ad.reward.h_2.b a2) {return null;}
    public static com.kwad.components.ad.reward.h_2.c a(int a0, android.content.Context a1, int a2, int a3) {return null;}
    public static void a(Object a0, com.kwad.sdk.f.a_2 a1) {}
    public static boolean g(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public void gl() {}
    public java.util.List<com.kwad.components.core.i.a_2.a_3> gs() {return null;}
    public boolean gx() {return false;}
    public void gy() {}
    public void i(boolean a0) {}
    public void ia() {}
    public void onRewardVerify() {}
    public void onVideoSkipToEnd(long a0) {}
    public void release() {}
}
