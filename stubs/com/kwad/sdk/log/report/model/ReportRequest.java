// Stand-in for the Kuaishou SDK class ReportRequest (only the members the tree uses).
package com.kwad.sdk.log.report.model;

public class ReportRequest extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList items;
}
