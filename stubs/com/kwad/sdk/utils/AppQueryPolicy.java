// Stand-in for the Kuaishou SDK class AppQueryPolicy (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppQueryPolicy {
    public static boolean isAllowed() {return false;}
}
