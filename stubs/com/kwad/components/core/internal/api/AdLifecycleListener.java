// Stand-in for the Kuaishou SDK class AdLifecycleListener (only the members the tree uses).
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
}
