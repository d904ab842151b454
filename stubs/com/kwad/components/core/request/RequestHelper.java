// Stand-in for the Kuaishou SDK class RequestHelper (only the members the tree uses).
package com.kwad.components.core.request;

public class RequestHelper {
    public static void addListener(Object a0) {}
    public static class ConfigListener {
        public void onConfigError() {}
        public void onConfigUpdated(com.kwad.sdk.core.response.model.SdkConfigData a0) {}
        public void onError(int a0) {}
    }
}
