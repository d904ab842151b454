// Stand-in for the Kuaishou SDK class AppBlockConfig (only the members the tree uses).
package com.kwad.sdk.crash.online.monitor.config;

public class AppBlockConfig extends com.kwad.sdk.core.response.base.BaseResponseModel {
    public String appId;
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
}
