// Stand-in for the Kuaishou SDK class AdHttpBodyBuilder (only the members the tree uses).
package com.kwad.sdk.export.proxy;

public class AdHttpBodyBuilder {
    public void buildFormData(com.kwad.sdk.export.proxy.AdHttpFormDataBuilder a0) {}
}
