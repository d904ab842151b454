// Stand-in for the Kuaishou SDK class DelegateContext (only the members the tree uses).
package com.kwad.sdk.blocklist;

public interface DelegateContext {
    default ClassLoader getClassLoader() {return null;}
    default android.content.Context getDelegatedContext() {return null;}
}
