// Stand-in for the Kuaishou SDK class CoverImageInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class CoverImageInfo {
    public CoverImageInfo() {}
    public CoverImageInfo(String a0, int a1, int a2, boolean a3, boolean a4) {}
}
