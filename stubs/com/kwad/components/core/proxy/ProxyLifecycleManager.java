// Stand-in for the Kuaishou SDK class ProxyLifecycleManager (only the members the tree uses).
package com.kwad.components.core.proxy;

public class ProxyLifecycleManager {
    private static final ProxyLifecycleManager INSTANCE = new ProxyLifecycleManager();
    private final java.util.List<ProxyLifecycleListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static ProxyLifecycleManager getInstance() {return INSTANCE;}
    public void addListener(ProxyLifecycleListener a0) {listeners.add(a0);}
}
