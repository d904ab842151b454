// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.sdk.core.adlog.a;

public class c {
    public Object auU;
    public Object auV;
}
