// Stand-in for the Kuaishou SDK class HybridLoadMsg (only the members the tree uses).
package com.kwad.sdk.commercial.model;

/**
 * The setters ignore their arguments and return null, leaving the fields unset and making chained
 * calls throw NullPointerException.
 */
public class HybridLoadMsg extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String failReason;
    public int failState;
    public String h5Version;
    public String interval;
    public int loadType;
    public String packageUrl;
    public String sceneId;
    public int state;
    public String url;
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailReason(String a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailState(int a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setH5Version(String a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setInterval(String a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setLoadType(int a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setPackageUrl(String a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setSceneId(String a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setState(int a0) {return null;}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setUrl(String a0) {return null;}
}
