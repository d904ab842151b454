// Stand-in for the Kuaishou SDK class AdItem (only the members the tree uses).
package com.kwad.components.core.load;

public class AdItem {
    public AdItem() {}
    public AdItem(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1) {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return null;}
    public static Object toAdTemplates(java.util.List<com.kwad.components.core.load.AdItem> a0) {return null;}
}
