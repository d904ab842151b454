// Stand-in for the Kuaishou SDK class KsLoadManager (only the members the tree uses).
package com.kwad.sdk.api;

public class KsLoadManager {
    public static class NativeAdListener {
        public void onError(Object a0, Object a1) {}
        public void onNativeAdLoad(java.util.List a0) {}
    }
}
