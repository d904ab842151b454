// Stand-in for the Kuaishou SDK class HttpDnsInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList backUpList;
    public java.util.ArrayList otherList;
    public java.util.ArrayList recommendList;
    public static class IpInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String ip;
        public int weight;
    }
}
