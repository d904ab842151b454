// Stand-in for the Kuaishou SDK class TemplateHolder (only the members the tree uses).
package com.kwad.sdk.install.cache;

public class TemplateHolder {
    public void dismiss() {}
    public static com.kwad.sdk.install.cache.TemplateHolder getInstance() {return null;}
    public com.kwad.sdk.core.response.model.AdTemplate getTemplate() {return null;}
}
