// Stand-in for the Kuaishou SDK class BaseReportRequest (only the members the tree uses).
package com.kwad.sdk.core.report;

public class BaseReportRequest {
    public BaseReportRequest() {}
    public BaseReportRequest(android.content.Context a0, String a1, int a2, String a3) {}
}
