// Stand-in for the Kuaishou SDK class ProxyProvider (only the members the tree uses).
package com.kwad.sdk;

public class ProxyProvider {
    public static com.kwad.sdk.export.proxy.AdHttpProxy getHttpProxy() {return null;}
}
