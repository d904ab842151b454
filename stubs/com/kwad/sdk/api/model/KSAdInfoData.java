// Stand-in for the Kuaishou SDK class KSAdInfoData (only the members the tree uses).
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public static com.kwad.sdk.api.model.KSAdInfoData.Obtain obtain() {return null;}
    public void setCreativeId(long a0) {}
    public static class Obtain {
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setAdDescription(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setAdSource(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setAppIconUrl(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setAppName(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setImageList(java.util.List<java.lang.String> a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(int a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setMaterialType(int a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setProductName(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setVideoCoverImageUrl(String a0) {return null;}
        public com.kwad.sdk.api.model.KSAdInfoData.Obtain setVideoUrl(String a0) {return null;}
    }
}
