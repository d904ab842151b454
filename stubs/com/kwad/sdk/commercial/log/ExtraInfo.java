// Stand-in for the Kuaishou SDK class ExtraInfo (only the members the tree uses).
package com.kwad.sdk.commercial.log;

public class ExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String extraInfo;
    public String extraValue;
}
