// Stand-in for the Kuaishou SDK class AppLifecycleManager (only the members the tree uses).
package com.kwad.sdk.core.lifecycle;

public class AppLifecycleManager {
    public static com.kwad.sdk.core.lifecycle.AppLifecycleManager.Instance getInstance() {return null;}
    public static class Instance {
        public Object getCurrentActivity() {return null;}
        public boolean isAppOnForeground() {return false;}
        public boolean isEnable() {return false;}
        public void registerListener(com.kwad.sdk.core.lifecycle.LifecycleListenerAdapter a0) {}
        public void unregisterListener(com.kwad.sdk.core.lifecycle.LifecycleListenerAdapter a0) {}
    }
}
