// Stand-in for the Kuaishou SDK class PageAdStyleInfo (only the members the tree uses).
package com.kwad.components.core.page.style;

public class PageAdStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adStyle;
    public int styleType;
}
