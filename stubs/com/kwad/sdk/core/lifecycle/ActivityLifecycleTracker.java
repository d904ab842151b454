// Stand-in for the Kuaishou SDK class ActivityLifecycleTracker (only the members the tree uses).
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleTracker {
    public static com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker.Instance getInstance() {return null;}
    public static class Instance {
        public android.app.Activity getCurrentActivity() {return null;}
        public void register(com.kwad.sdk.core.lifecycle.LifecycleCallback<android.app.Activity> a0) {}
        public void unregister(Object a0) {}
    }
}
