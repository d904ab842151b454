// Stand-in for the Kuaishou SDK class InterceptListener (only the members the tree uses).
package com.kwad.components.ad.intercept.api;

public class InterceptListener {
    public void onInterceptFinished() {}
}
