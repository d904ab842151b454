// Stand-in for the Kuaishou SDK class ResourcesWrapper (only the members the tree uses).
package com.kwad.sdk.blocklist;

public class ResourcesWrapper {
    public ResourcesWrapper() {}
    public ResourcesWrapper(android.content.res.Resources a0, android.content.res.Resources a1) {}
}
