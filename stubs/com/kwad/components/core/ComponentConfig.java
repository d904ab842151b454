// Stand-in for the Kuaishou SDK class ComponentConfig (only the members the tree uses).
package com.kwad.components.core;

public class ComponentConfig {
    public static boolean debug;
}
