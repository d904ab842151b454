// Stand-in for the Kuaishou SDK class LocalSettings (only the members the tree uses).
package com.kwad.sdk.core.local;

public class LocalSettings {
    public static boolean isEnabled() {return false;}
}
