// Stand-in for the Kuaishou SDK class ProxyLifecycleListener (only the members the tree uses).
package com.kwad.components.core.proxy;

public class ProxyLifecycleListener {
    public void onProxyCreated(ProxyComponent a0) {}
    public void onProxyDestroyed(ProxyComponent a0) {}
}
