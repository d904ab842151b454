// Stand-in for the Kuaishou SDK class SerialIdServiceProxy (only the members the tree uses).
package com.kwad.sdk.core.oaid3;

public class SerialIdServiceProxy {
    public SerialIdServiceProxy() {}
    public SerialIdServiceProxy(android.os.IBinder a0) {}
    public String getSerID(String a0, String a1, String a2) {return null;}
}
