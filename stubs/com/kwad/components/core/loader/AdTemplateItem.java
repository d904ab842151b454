// Stand-in for the Kuaishou SDK class AdTemplateItem (only the members the tree uses).
package com.kwad.components.core.loader;

public class AdTemplateItem {
    public AdTemplateItem() {}
    public AdTemplateItem(com.kwad.sdk.core.response.model.AdTemplate a0, int a1) {}
}
