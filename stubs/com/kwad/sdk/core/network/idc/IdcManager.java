// Stand-in for the Kuaishou SDK class IdcManager (only the members the tree uses): no host switching, urls stay as given.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    private static final Instance INSTANCE = new Instance();
    public static com.kwad.sdk.core.network.idc.IdcManager.Instance getInstance() {return INSTANCE;}
    public static class Instance {
        public String resolveUrl(String a0) {return a0;}
    }
}
