// Stand-in for the Kuaishou SDK class ActivityLifecycleAdapter (only the members the tree uses).
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleAdapter implements com.kwad.sdk.core.lifecycle.LifecycleCallback<android.app.Activity> {
    public void detach() {}
    public void onActivityDestroyed(android.app.Activity a0) {}
    public void onDestroyed(Object a0) {}
}
