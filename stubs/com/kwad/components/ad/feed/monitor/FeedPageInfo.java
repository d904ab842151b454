// Stand-in for the Kuaishou SDK class FeedPageInfo (only the members the tree uses).
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.ArrayList materialInfoList;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;
    public static class FeedMaterialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long creativeId;
        public int materialType;
        public String materialUrl;
    }
}
