// Stand-in for the Kuaishou SDK class CounterInfo (only the members the tree uses).
package com.kwad.sdk.utils.info;

public class CounterInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int errorCount;
    public int retryCount;
    public int sampleCount;
}
