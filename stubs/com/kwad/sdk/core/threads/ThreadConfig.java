// Stand-in for the Kuaishou SDK class ThreadConfig (only the members the tree uses).
package com.kwad.sdk.core.threads;

public class ThreadConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int corePoolSize;
    public long delay;
    public long interval;
    public long keepAliveTime;
    public int maxPoolSize;
    public String name;
    public int priority;
    public int queueSize;
    public int sampleRate;
    public int threshold;
    public long timeout;
}
