// Stand-in for the Kuaishou SDK class IdcManager (only the members the tree uses).
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    public static com.kwad.sdk.core.network.idc.IdcManager.Instance getInstance() {return null;}
    public static class Instance {
        public Object resolveUrl(String a0) {return null;}
    }
}
