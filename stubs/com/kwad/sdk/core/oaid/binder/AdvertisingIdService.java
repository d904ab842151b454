// Stand-in for the Kuaishou SDK class AdvertisingIdService (only the members the tree uses).
package com.kwad.sdk.core.oaid.binder;

public class AdvertisingIdService {
    public static class CallbackRegistryStub {
        public CallbackRegistryStub() {}
        public CallbackRegistryStub(android.os.IBinder a0) {}
        public void register(com.kwad.sdk.core.oaid2.OaidCoordinator.OaidCallback a0) {}
        public void unregister(com.kwad.sdk.core.oaid2.OaidCoordinator.TrackingLimitCallback a0) {}
    }
}
