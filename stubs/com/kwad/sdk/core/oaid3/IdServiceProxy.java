// Stand-in for the Kuaishou SDK class IdServiceProxy (only the members the tree uses).
package com.kwad.sdk.core.oaid3;

public class IdServiceProxy {
    public IdServiceProxy() {}
    public IdServiceProxy(android.os.IBinder a0) {}
    public String getID() {return null;}
}
