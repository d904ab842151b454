// Stand-in for the Kuaishou SDK class SmallAppInfo (only the members the tree uses).
package com.kwad.sdk.commercial.smallApp;

public class SmallAppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String appDesc;
    public String appIcon;
    public String appId;
    public String appName;
    public String appPath;
    public int status;
    public String url;
}
