// Stand-in for the Kuaishou SDK class OaidServiceProxy (only the members the tree uses).
package com.kwad.sdk.core.oaid.binders.oaidservice;

public class OaidServiceProxy {
    public OaidServiceProxy() {}
    public OaidServiceProxy(android.os.IBinder a0) {}
    public String getOAID() {return null;}
}
