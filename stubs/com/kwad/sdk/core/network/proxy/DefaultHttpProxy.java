// Stand-in for the Kuaishou SDK class DefaultHttpProxy (only the members the tree uses).
package com.kwad.sdk.core.network.proxy;

public class DefaultHttpProxy extends com.kwad.sdk.export.proxy.AdHttpProxy {
}
