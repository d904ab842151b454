// Stand-in for the Kuaishou SDK class ImageLoaderInfo (only the members the tree uses).
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
}
