// Stand-in for the Kuaishou SDK class AdSource (only the members the tree uses).
package com.kwad.components.core.load;

public class AdSource {
    public static int AGGREGATION;
    public static class AGGREGATION {
    }
}
