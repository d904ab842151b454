// Stand-in for the Kuaishou SDK class LoadedAd (only the members the tree uses).
package com.kwad.components.core.loader;

public class LoadedAd {
    private final com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public LoadedAd(com.kwad.sdk.core.response.model.AdTemplate a0, int a1) {adTemplate = a0;}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return adTemplate;}
    public static java.util.List<com.kwad.sdk.core.response.model.AdTemplate> toTemplateList(java.util.List<LoadedAd> a0) {
        java.util.List<com.kwad.sdk.core.response.model.AdTemplate> r = new java.util.ArrayList<>();
        if (a0 != null) for (LoadedAd ad : a0) r.add(ad.adTemplate);
        return r;
    }
}
