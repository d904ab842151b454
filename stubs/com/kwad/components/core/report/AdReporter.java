// Stand-in for the Kuaishou SDK class AdReporter (only the members the tree uses).
package com.kwad.components.core.report;

public class AdReporter {
    public static com.kwad.components.core.report.AdReporter.Obtain obtain() {return null;}
    public static class Obtain {
        public void reportDuration(com.kwad.sdk.core.response.model.AdTemplate a0, long a1) {}
    }
}
