// Stand-in for the Kuaishou SDK class SensorRegistry (only the members the tree uses).
package com.kwad.sdk.utils;

public class SensorRegistry {
    public static com.kwad.sdk.utils.SensorRegistry.Instance getInstance() {return null;}
    public static class FailureCallback {
        public void onFailed() {}
    }
    public static class Instance {
        public void register(int a0, int a1, Object a2, com.kwad.sdk.utils.SensorRegistry.FailureCallback a3) {}
        public void unregister(Object a0) {}
    }
}
