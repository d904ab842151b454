// Stand-in for the Kuaishou SDK class ReportService (only the members the tree uses).
package com.kwad.sdk.core.network;

public class ReportService {
    public void report(Object a0) {}
}
