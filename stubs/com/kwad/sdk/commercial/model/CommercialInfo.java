// Stand-in for the Kuaishou SDK class CommercialInfo (only the members the tree uses).
package com.kwad.sdk.commercial.model;

public class CommercialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String buttonText;
    public String description;
    public String title;
    public String url;
}
