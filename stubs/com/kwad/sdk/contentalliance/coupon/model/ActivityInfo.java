// Stand-in for the Kuaishou SDK class ActivityInfo (only the members the tree uses).
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
