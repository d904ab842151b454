// Stand-in for the Kuaishou SDK interface AdTemplateHolder (only the members the tree uses).
package com.kwad.components.core.internal.api;

public interface AdTemplateHolder {
    com.kwad.sdk.core.response.model.AdTemplate getAdTemplate();
    boolean supportPushAd();
    void addLifecycleListener(AdLifecycleListener a0);
    void removeLifecycleListener(AdLifecycleListener a0);
}
