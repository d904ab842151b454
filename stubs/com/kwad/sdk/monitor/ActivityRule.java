// Stand-in for the Kuaishou SDK class ActivityRule (only the members the tree uses).
package com.kwad.sdk.monitor;

public class ActivityRule extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String subtitle;
    public String title;
}
