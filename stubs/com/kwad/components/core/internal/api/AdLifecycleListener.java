// Stand-in for the Kuaishou SDK interface AdLifecycleListener (only the members the tree uses).
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdAdded(AdTemplateHolder a0);
    void onAdRemoved(AdTemplateHolder a0);
}
