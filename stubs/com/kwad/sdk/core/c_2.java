// Stand-in for the Kuaishou SDK class c_2 (only the members the tree uses).
package com.kwad.sdk.core;

public class c_2 {
    public com.kwad.sdk.core.c_2 b;
    public Object d_2;
    public com.kwad.sdk.core.b_2 Do() {return null;}
}
