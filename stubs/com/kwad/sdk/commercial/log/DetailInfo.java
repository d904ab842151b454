// Stand-in for the Kuaishou SDK class DetailInfo (only the members the tree uses).
package com.kwad.sdk.commercial.log;

public class DetailInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String detailKey;
    public String detailValue;
}
