// Stand-in for the Kuaishou SDK class AdRequest (only the members the tree uses).
package com.kwad.components.core.request.model;

public class AdRequest {
    public com.kwad.components.core.request.model.AdRequest.Scene scene;
    public static void deliverResult(com.kwad.components.core.request.model.AdRequest a0, com.kwad.sdk.core.response.model.AdResultData a1, boolean a2) {}
    public int getAdNum() {return 0;}
    public String getLoadInfo() {return null;}
    public long getPosId() {return 0;}
    public com.kwad.components.core.request.RequestTask getRequestTask() {return null;}
    public void setLoadStrategy(String a0) {}
    public static class Builder {
        public void onSuccess(com.kwad.sdk.core.response.model.AdResultData a0) {}
        public com.kwad.components.core.request.model.AdRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo a0) {return this;}
        public com.kwad.components.core.request.model.AdRequest.Builder setListener(com.kwad.components.core.request.AdRequestListener a0) {return this;}
        public com.kwad.components.core.request.model.AdRequest build() {return new com.kwad.components.core.request.model.AdRequest();}
        public com.kwad.components.core.request.model.AdRequest.Builder setSwitchOn(boolean a0) {return this;}
    }
    public static class Scene {
        public com.kwad.sdk.internal.api.SceneImpl adScene;
    }
}
