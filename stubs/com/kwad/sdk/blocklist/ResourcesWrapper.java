// Stand-in for the Kuaishou SDK class ResourcesWrapper (only the members the tree uses).
package com.kwad.sdk.blocklist;

public class ResourcesWrapper extends android.content.res.Resources {
    public ResourcesWrapper(android.content.res.Resources a0, android.content.res.Resources a1) { super(a1.getAssets(), a1.getDisplayMetrics(), a1.getConfiguration()); }
}
