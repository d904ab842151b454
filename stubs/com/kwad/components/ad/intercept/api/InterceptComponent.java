// Stand-in for the Kuaishou SDK class InterceptComponent (only the members the tree uses).
package com.kwad.components.ad.intercept.api;

public class InterceptComponent {
    public void addListener(com.kwad.components.ad.intercept.api.InterceptListener a0) {}
    public boolean isIntercepting() {return false;}
    public void removeListener(com.kwad.components.ad.intercept.api.InterceptListener a0) {}
}
