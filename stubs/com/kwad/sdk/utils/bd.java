// Stand-in for the Kuaishou SDK class bd (only the members the tree uses).
package com.kwad.sdk.utils;

public class bd {
    public Object bt;
    public Object c_2;
    public com.kwad.sdk.core.adlog.b.d i;
    public void doTask() {}
}
