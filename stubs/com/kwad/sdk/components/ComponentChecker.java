// Stand-in for the Kuaishou SDK class ComponentChecker (only the members the tree uses).
package com.kwad.sdk.components;

public class ComponentChecker {
    public static boolean isRegistered(String a0) {return false;}
}
