// Stand-in for the Kuaishou SDK class CommercialEvent (only the members the tree uses).
package com.kwad.components.core.tracking.log;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long endTime;
    public String eventId;
    public String extraParams;
    public long sampleRate;
    public long startTime;
}
