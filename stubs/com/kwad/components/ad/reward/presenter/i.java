// Stand-in for the Kuaishou SDK class i (only the members the tree uses).
package com.kwad.components.ad.reward.presenter;

public class i {
    public static boolean z(com.kwad.components.ad.reward.g_2 a0) {return false;}
}
