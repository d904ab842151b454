// Stand-in for the Kuaishou SDK class ReportScoreInfo (only the members the tree uses).
package com.kwad.sdk.core.report;

public class ReportScoreInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long creativeId;
    public long llsid;
    public int position;
    public int score;
    public String source;
}
