// Stand-in for the Kuaishou SDK class BlockEvent (only the members the tree uses).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long blockDuration;
    public Object blockLoopInterval;
    public Object blockTimeThreshold;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.ArrayList stackTraceSample;
    public static class BlockEventInfo extends com.kwad.sdk.core.response.base.BaseResponseModel {
        public long blockDuration;
        public boolean isMainThread;
        public int repeatCount;
        public String stackTrace;
        public long timestamp;
    }
}
