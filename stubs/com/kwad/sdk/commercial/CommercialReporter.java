// Stand-in for the Kuaishou SDK class CommercialReporter (only the members the tree uses).
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public static void report(Object a0) {}
    public static void report(Object a0, Object a1) {}
    public static void reportAction(String a0, com.kwad.sdk.commercial.model.HybridLoadMsg a1) {}
}
