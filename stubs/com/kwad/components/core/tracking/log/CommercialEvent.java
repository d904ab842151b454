// Stand-in for the Kuaishou SDK class CommercialEvent (only the members the tree uses).
package com.kwad.components.core.tracking.log;

public class CommercialEvent {
    public long endTime;
    public Object eventId;
    public Object extraParams;
    public Object sampleRate;
    public long startTime;
}
