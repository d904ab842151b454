// Stand-in for the Kuaishou SDK class URLPackage (only the members the tree uses).
package com.kwad.sdk.core.scene;

public class URLPackage extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String identity;
    public int page;
}
