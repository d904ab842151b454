// Stand-in for the Kuaishou SDK class LifecycleCallback (only the members the tree uses).
package com.kwad.sdk.core.lifecycle;

public interface LifecycleCallback<T> {
}
