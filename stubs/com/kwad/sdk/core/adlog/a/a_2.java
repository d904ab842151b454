// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.adlog.a;

public class a_2 {
    public com.kwad.sdk.core.adlog.c.a_2 auJ;
    public Object auL;
    public Object auM;
    public Object retryCount;
}
