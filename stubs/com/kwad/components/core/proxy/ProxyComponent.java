// Stand-in for the Kuaishou SDK class ProxyComponent (only the members the tree uses).
package com.kwad.components.core.proxy;

public class ProxyComponent {
}
