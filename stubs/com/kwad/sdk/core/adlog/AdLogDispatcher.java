// Stand-in for the Kuaishou SDK class AdLogDispatcher (only the members the tree uses).
package com.kwad.sdk.core.adlog;

public class AdLogDispatcher {
    public static void dispatch() {}
}
