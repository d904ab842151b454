// Stand-in for the Kuaishou SDK class LoadedAd (only the members the tree uses).
package com.kwad.components.core.adload;

public class LoadedAd {
    public static java.util.Collection toTemplateList(java.util.List<com.kwad.components.core.adload.LoadedAd> a0) {return null;}
}
