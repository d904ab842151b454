// Stand-in for the Kuaishou SDK class CustomHttpProxy (only the members the tree uses).
package com.kwad.sdk.core.network.proxy;

public class CustomHttpProxy {
}
