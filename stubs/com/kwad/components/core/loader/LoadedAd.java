// Stand-in for the Kuaishou SDK class LoadedAd (only the members the tree uses).
package com.kwad.components.core.loader;

public class LoadedAd {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return null;}
}
