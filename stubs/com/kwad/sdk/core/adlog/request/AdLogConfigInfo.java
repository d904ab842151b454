// Stand-in for the Kuaishou SDK class AdLogConfigInfo (only the members the tree uses).
package com.kwad.sdk.core.adlog.request;

public class AdLogConfigInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int batchSize;
    public boolean enable;
    public boolean enabled;
    public long interval;
    public long maxQueueSize;
    public int maxRetryCount;
    public boolean restrictToSelectedTypes;
    public long timeoutSeconds;
    public boolean useCache;
}
