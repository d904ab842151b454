// Stand-in for the Kuaishou SDK class ReportInfo (only the members the tree uses).
package com.kwad.sdk.core.report;

public class ReportInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String extra;
}
