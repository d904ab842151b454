// Stand-in for the Kuaishou SDK class d_2 (only the members the tree uses).
package com.kwad.sdk.commercial;

public class d_2 {
    public static Object bg(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
}
