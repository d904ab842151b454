// Stand-in for the Kuaishou SDK class PageInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class PageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int pageType;
}
