// Stand-in for the Kuaishou SDK class ThreadPoolConfig (only the members the tree uses).
package com.kwad.sdk.core.threads;

public class ThreadPoolConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int enable;
    public long interval;
    public int maxCount;
}
