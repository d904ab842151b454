// Stand-in for the Kuaishou SDK class AdHttpFormDataBuilder (only the members the tree uses).
package com.kwad.sdk.export.proxy;

public class AdHttpFormDataBuilder {
    public void addFormDataPart(String a0, String a1) {}
    public void addFormDataPart(String a0, String a1, String a2, byte[] a3) {}
}
