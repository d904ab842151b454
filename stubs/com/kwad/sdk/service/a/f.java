// Stand-in for the Kuaishou SDK class f (only the members the tree uses).
package com.kwad.sdk.service.a;

public class f {
    public Object getApiVersion() {return null;}
    public Object getApiVersionCode() {return null;}
}
