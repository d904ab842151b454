// Stand-in for the Kuaishou SDK class l_2 (only the members the tree uses).
package com.kwad.components.ad.reward;

public class l_2 {
    public static void j(com.kwad.components.ad.reward.g_2 a0) {}
}
