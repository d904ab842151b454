// Stand-in for the Kuaishou SDK class LifecycleListenerAdapter (only the members the tree uses).
package com.kwad.sdk.core.lifecycle;

public class LifecycleListenerAdapter {
    public void onActivityResumed(android.app.Activity a0) {}
    public void onEvent(Object a0) {}
}
