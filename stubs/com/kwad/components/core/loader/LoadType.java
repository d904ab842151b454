// Stand-in for the Kuaishou SDK class LoadType (only the members the tree uses).
package com.kwad.components.core.loader;

public class LoadType {
    public static final int AGGREGATION = 2;
    public static final int SINGLE = 1;
}
