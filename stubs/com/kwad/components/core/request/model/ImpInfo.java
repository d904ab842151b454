// Stand-in for the Kuaishou SDK class ImpInfo (only the members the tree uses).
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String comment;
    public long cpmBidFloor;
    public long entryScene;
    public String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.JsonModel urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public ImpInfo() {}
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl a0) {}
    public void onAdLoaded(com.kwad.sdk.core.response.model.AdResultData a0) {}
}
